package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * A joined habit's settings: day has one character a weekday ('1' reminds), time is in seconds,
 * add2SomeOne is for whom (0 child, 2 mum, 3 dad).
 */
public class UserHabitSetInfoResponse extends BaseResponse {
    int    add2SomeOne;
    String day;
    long   time;

    public int getAdd2SomeOne() {
        return add2SomeOne;
    }

    public String getDay() {
        return day;
    }

    public long getTime() {
        return time;
    }
}
