package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing SDK that is not served): there is no payment
 * app or service here, so nothing is ever paid; every payment ends as not completed
 * (resultStatus 6001), as when the payer leaves the payment.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
