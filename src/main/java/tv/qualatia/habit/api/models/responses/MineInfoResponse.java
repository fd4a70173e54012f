/*
 * A member's profile summary: user info, a points balance and counts of questions, activities,
 * orders, followed members and fans. Every field has only a getter, and BaseResponse adds status
 * and info.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

/**
 * A member's summary: point is the points balance, attented 1 when the viewer follows them.
 */
public class MineInfoResponse extends BaseResponse {
    UserObj userInfo;
    int     point;
    int     questions;
    int     activities;
    int     orders;
    int     attentionCount;
    int     fansCount;
    int     attented;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public int getPoint() {
        return point;
    }

    public int getQuestions() {
        return questions;
    }

    public int getActivities() {
        return activities;
    }

    public int getOrders() {
        return orders;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getAttented() {
        return attented;
    }
}
