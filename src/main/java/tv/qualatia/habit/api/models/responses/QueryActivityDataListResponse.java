/*
 * List response carrying two separate lists, ActivityObj entries and ADObj entries, each with its
 * own getter and setter. The two lists are independent: either one may be null or empty without
 * affecting the other, and neither is copied.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.ADObj;
import tv.qualatia.habit.api.models.objs.ActivityObj;

public class QueryActivityDataListResponse extends BaseListResponse {
    List<ActivityObj> activityList;
    List<ADObj>       adList;

    public List<ActivityObj> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityObj> activityList) {
        this.activityList = activityList;
    }

    public List<ADObj> getAdList() {
        return adList;
    }

    public void setAdList(List<ADObj> adList) {
        this.adList = adList;
    }
}
