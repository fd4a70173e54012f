/*
 * Holds a prepay answer's strings: app id, partner id, prepay id, package value, nonce, timestamp
 * and signature. The timestamp is a string, not a number, and each field has only a getter.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class PrepayResponse extends BaseResponse {
    String appid;
    String partnerid;
    String prepayId;
    String packageValue;
    String nonceStr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
