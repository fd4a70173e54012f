/*
 * List response holding MemberObj items in a private field, reachable only through accessors that
 * pass the list reference through unchanged.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.MemberObj;

public class MemberResponse extends BaseListResponse {
    private List<MemberObj> dataList;

    public List<MemberObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<MemberObj> dataList) {
        this.dataList = dataList;
    }
}
