/*
 * List response carrying HabitObj items plus an int type. Nothing in this class ties the type
 * value to the contents of the list.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.HabitObj;

public class HabitsResponse extends BaseListResponse{
    List<HabitObj> habitList;
    /**
     * Primitive int, so it reads 0 when it was never set.
     */
    int            type;

    public List<HabitObj> getHabitList() {
        return habitList;
    }

    public void setHabitList(List<HabitObj> habitList) {
        this.habitList = habitList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
