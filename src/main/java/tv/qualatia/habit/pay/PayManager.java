package tv.qualatia.habit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;

/**
 * Hands an order to the payment SDK of its pay type; payType 0 is Alipay (WeChat pay, type 1,
 * goes through activity/prepay in the sign-up screen). The server learns of a payment from the
 * payment provider, not from the app.
 */
public abstract class PayManager {

    public static PayManager create(int payType) throws PayException {
        if (payType == 0) {
            return new AliPayManager();
        }
        throw new PayException("unknown pay type: " + payType);
    }

    public abstract void pay(Activity activity, PayOrder order);

    static class AliPayManager extends PayManager {

        @Override
        public void pay(final Activity activity, PayOrder order) {
            final String orderInfo = String.format(Locale.US,
                    "out_trade_no=\"%s\"&subject=\"%s\"&body=\"%s\"&total_fee=\"%.2f\"",
                    order.getOrderNo(), order.getSubject(), order.getBody(), order.getAmount());
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // PayTask.pay blocks until the payment ends, so it runs off the main thread
            new Thread(() -> {
                final boolean paid = new PayTask(activity).pay(orderInfo, true).contains("resultStatus={9000}");
                mainHandler.post(() -> Toast.makeText(activity, paid ? "支付成功" : "支付未完成",
                        Toast.LENGTH_SHORT).show());
            }).start();
        }
    }
}
