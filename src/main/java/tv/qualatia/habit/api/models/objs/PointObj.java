package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * One line of the points or growth log; time in seconds.
 */
public class PointObj extends BaseObj {
    String name;
    String desc;
    long   time;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }
}
