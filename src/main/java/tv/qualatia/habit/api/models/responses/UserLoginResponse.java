/*
 * Response pairing a token string with a UserObj; both are set and read independently and stay
 * null until set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

public class UserLoginResponse extends BaseResponse {
    /**
     * Package-private, so classes in this package can read the token without going through the
     * getter.
     */
    String  token;
    UserObj userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }


}
