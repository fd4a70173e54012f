/*
 * Response grouping three int values with a list of boxed Long values. Each field is independent
 * of the others and is moved only through its own getter and setter.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class GrowthRecordDetailResponse extends BaseResponse{
    /**
     * Int fields read 0 until set, so a value that was never set looks the same as a real zero.
     */
    int    check;
    /**
     * Elements are boxed Long objects, so one can be null, and unboxing a null entry to long
     * throws NullPointerException.
     */
    List<Long> checkTimeList;
    int    days;
    int    in;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public List<Long> getCheckTimeList() {
        return checkTimeList;
    }

    public void setCheckTimeList(List<Long> checkTimeList) {
        this.checkTimeList = checkTimeList;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getIn() {
        return in;
    }

    public void setIn(int in) {
        this.in = in;
    }
}
