/*
 * Response holding two independent strings, one per platform field; each getter returns exactly
 * what its matching setter stored, or null if it was never set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class ChangResponse extends BaseResponse {
    String android;
    String iOS;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getiOS() {
        return iOS;
    }

    public void setiOS(String iOS) {
        this.iOS = iOS;
    }
}
