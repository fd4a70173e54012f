/*
 * The registered member's UserObj, returned with BaseResponse's status and message.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

public class RegisterResponse extends BaseResponse {
    UserObj userInfo;

    public UserObj getUserInfo() {
        return userInfo;
    }
}
