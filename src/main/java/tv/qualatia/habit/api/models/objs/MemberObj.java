/*
 * A member's user info with their follow and fan counts, like FollowerObj but with no state field.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class MemberObj extends BaseObj {
    UserObj userInfo;
    int     attentionCount;
    int     fansCount;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
