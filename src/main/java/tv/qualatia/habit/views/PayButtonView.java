package tv.qualatia.habit.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Pay label of an activity order, by the activity's status (2 ended): "去支付", or "已结束"
 * (selected) once the activity has ended.
 */
public class PayButtonView extends AppCompatTextView {

    public PayButtonView(Context context) {
        this(context, null);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatus(1);
    }

    public void setStatus(int activityStatus) {
        setText(activityStatus == 2 ? "已结束" : "去支付");
        setSelected(activityStatus == 2);
    }
}
