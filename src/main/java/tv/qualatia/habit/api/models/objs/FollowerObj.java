package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A member in a follow list; state is 1 while the viewer follows them.
 */
public class FollowerObj extends BaseObj {
    UserObj userInfo;
    int     attentionCount;
    int     fansCount;
    int     state;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
