/*
 * Returns the viewer's follow state along with BaseResponse's status and message.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * state: 1 following now, 0 not.
 */
public class ChangeAttentionResponse extends BaseResponse {
    int state;

    public int getState() {
        return state;
    }
}
