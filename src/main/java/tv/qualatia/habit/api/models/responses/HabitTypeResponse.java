/*
 * Response holding a list of HabitTypeObj; the getter returns the same list reference the setter
 * received, or null if none was set.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.HabitTypeObj;

public class HabitTypeResponse extends BaseResponse {
    List<HabitTypeObj> typeList;

    public List<HabitTypeObj> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<HabitTypeObj> typeList) {
        this.typeList = typeList;
    }
}
