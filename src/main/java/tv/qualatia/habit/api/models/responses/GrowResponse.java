/*
 * List response holding PointObj items in a package-private field; the setter stores the list as
 * given, and the getter returns that same reference, or null.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.PointObj;

public class GrowResponse extends BaseListResponse{
    List<PointObj> dataList;

    public List<PointObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<PointObj> dataList) {
        this.dataList = dataList;
    }
}
