/*
 * Response wrapping a single ADObj rather than a list; the field stays null until it is set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.ADObj;

public class ScreenAdResponse extends BaseResponse {
    ADObj adInfo;

    public ADObj getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(ADObj adInfo) {
        this.adInfo = adInfo;
    }
}
