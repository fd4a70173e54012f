/*
 * List response holding PointObj items. Its field and accessors match GrowResponse, but the two
 * types do not share a common list class.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.PointObj;

public class PointResponse extends BaseListResponse{
    List<PointObj> dataList;

    public List<PointObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<PointObj> dataList) {
        this.dataList = dataList;
    }
}
