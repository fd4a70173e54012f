/*
 * A bare answer whose status and info come from BaseResponse.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class AppointResponse extends BaseResponse {
}
