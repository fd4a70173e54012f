package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A habit as the viewer sees it: in is 1 once joined; days counts the check-ins, continueDays
 * those in a row, inDays the days since joining; userType is for whom (0 child, 2 mum, 3 dad).
 */
public class HabitObj extends BaseObj {
    int    id;
    String name;
    String imgUrl;
    int    count;
    int    days;
    int    continueDays;
    int    inDays;
    int    in;
    int    userType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }

    public int getDays() {
        return days;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public int getInDays() {
        return inDays;
    }

    public int getIn() {
        return in;
    }

    public int getUserType() {
        return userType;
    }
}
