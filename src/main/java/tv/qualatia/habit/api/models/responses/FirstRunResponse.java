/*
 * Declares no members, so it behaves exactly like its parent response type.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class FirstRunResponse extends BaseResponse {
}
