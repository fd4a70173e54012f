/*
 * Declares no members, so it carries only what its parent response defines.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class PraiseResponse extends BaseResponse {
}
