package tv.qualatia.habit.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Join button of a habit: "加入" while the habit can be joined, "已加入" (selected) once joined.
 * It stays clickable either way.
 */
public class JoinButton extends AppCompatTextView {

    public JoinButton(Context context) {
        this(context, null);
    }

    public JoinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatus(true);
    }

    public void setStatus(boolean canJoin) {
        setText(canJoin ? "加入" : "已加入");
        setSelected(!canJoin);
    }
}
