/*
 * List response combining one ActivityObj, a list of RecordObj entries and two int values. Each
 * field is read and written independently through plain accessors, with no checks between them.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.objs.RecordObj;

public class QueryActivityDetailResponse extends BaseListResponse{
    ActivityObj activityInfo;
    int         in;
    /**
     * Stored by reference, so the setter keeps the caller's own list.
     */
    List<RecordObj> recordList;
    /**
     * An int rather than a boolean, so any value is kept as received; it reads 0 when never set.
     */
    int paySuccess;

    public ActivityObj getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityObj activityInfo) {
        this.activityInfo = activityInfo;
    }

    public int getIn() {
        return in;
    }

    public void setIn(int in) {
        this.in = in;
    }

    public List<RecordObj> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordObj> recordList) {
        this.recordList = recordList;
    }

    public int getPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(int paySuccess) {
        this.paySuccess = paySuccess;
    }
}
