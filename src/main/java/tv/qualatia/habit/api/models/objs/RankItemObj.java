/*
 * One rank list entry: a user and their number of days.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class RankItemObj extends BaseObj {
    UserObj userObj;
    int     days;

    public UserObj getUserObj() {
        return userObj;
    }

    public int getDays() {
        return days;
    }
}
