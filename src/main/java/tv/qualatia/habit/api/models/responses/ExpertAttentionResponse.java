/*
 * Response carrying one int flag through a getter and setter; the flag reads 0 when it was never
 * set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class ExpertAttentionResponse extends BaseResponse {
    int isFocus;

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }
}
