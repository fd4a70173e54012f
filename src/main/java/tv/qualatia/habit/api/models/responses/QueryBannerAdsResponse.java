/*
 * Plain holder of a list of ADObj that extends no base response class; the list is null until it
 * is set.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.objs.ADObj;

public class QueryBannerAdsResponse {
    List<ADObj> adList;

    public List<ADObj> getAdList() {
        return adList;
    }

    public void setAdList(List<ADObj> adList) {
        this.adList = adList;
    }
}
