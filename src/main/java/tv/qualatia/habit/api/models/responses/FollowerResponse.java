/*
 * List response holding FollowerObj items in a private field; the setter keeps the caller's list
 * reference rather than a copy, so later changes to that list show through the getter.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.FollowerObj;

public class FollowerResponse extends BaseListResponse{
    private List<FollowerObj> dataList;

    public List<FollowerObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<FollowerObj> dataList) {
        this.dataList = dataList;
    }
}
