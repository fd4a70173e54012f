/*
 * A tag with its id, title, count, an in value and a list of image strings, all read through
 * getters only.
 */
package tv.qualatia.habit.api.models.objs;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseObj;

public class TagObj extends BaseObj {
    int          id;
    String       title;
    int          count;
    int          in;
    List<String> imgList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getIn() {
        return in;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
