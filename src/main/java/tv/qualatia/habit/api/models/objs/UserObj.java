package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A member. userType: 0 not chosen yet, 1 teacher, 2 mum, 3 dad.
 */
public class UserObj extends BaseObj {
    int    userId;
    String userName;
    String avatar;
    int    userType;
    int    level;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserType() {
        return userType;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The tag shown beside the user's name; 0 (no image) while no role is chosen.
     */
    public int getUserTypeIcon() {
        switch (userType) {
            case 1:
                return R.drawable.user_type_teacher;
            case 2:
                return R.drawable.user_type_mum;
            case 3:
                return R.drawable.user_type_dad;
            default:
                return 0;
        }
    }
}
