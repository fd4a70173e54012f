/*
 * Response with two independent int values, checkIn and record, each set and read through its own
 * accessors and reading 0 when unset.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class SinRecordResponse extends BaseResponse {
    int checkIn;
    int record;

    public int getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(int checkIn) {
        this.checkIn = checkIn;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
