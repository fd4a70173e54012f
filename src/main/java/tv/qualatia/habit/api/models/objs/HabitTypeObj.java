/*
 * An id and a name for a habit type, with setters on both so callers can fill or change them.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class HabitTypeObj extends BaseObj {
    int    id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
