/*
 * Serializable holder for one path string, read and written through plain accessors; the path
 * stays null until it is set.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class SelImgObj extends BaseObj {
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
