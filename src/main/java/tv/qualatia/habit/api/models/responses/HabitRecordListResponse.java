/*
 * One page of Record entries, each with likers and comments; more() from BaseListResponse tells
 * whether another page remains.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.Record;

public class HabitRecordListResponse extends BaseListResponse {
    List<Record> dataList;

    public List<Record> getDataList() {
        return dataList;
    }
}
