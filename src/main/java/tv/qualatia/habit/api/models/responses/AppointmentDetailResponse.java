/*
 * An appointment detail answer: user info, description, introduction, count, cost, level, point,
 * attention and state. Every field has only a getter, and BaseResponse adds status and info, so
 * success() tells whether the rest was filled.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

public class AppointmentDetailResponse extends BaseResponse {
    UserObj userInfo;
    String  desc;
    String  introduction;
    int     count;
    double  cost;
    int     level;
    int     point;
    int     attention;
    int     state;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getCount() {
        return count;
    }

    public double getCost() {
        return cost;
    }

    public int getLevel() {
        return level;
    }

    public int getPoint() {
        return point;
    }

    public int getAttention() {
        return attention;
    }

    public int getState() {
        return state;
    }
}
