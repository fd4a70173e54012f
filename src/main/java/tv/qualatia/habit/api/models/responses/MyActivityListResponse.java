/*
 * List response of MyActivityListItemResponse entries, a type in this same package; the list is
 * stored and returned as the same reference.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;

public class MyActivityListResponse extends BaseListResponse{
    List<MyActivityListItemResponse> dataList;

    public List<MyActivityListItemResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyActivityListItemResponse> dataList) {
        this.dataList = dataList;
    }
}
