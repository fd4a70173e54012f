/*
 * List response holding TagObj items; the setter keeps the caller's list reference, so changes to
 * that list are visible through the getter.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.TagObj;

public class TagListResponse extends BaseListResponse {
    List<TagObj> dataList;

    public List<TagObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TagObj> dataList) {
        this.dataList = dataList;
    }
}
