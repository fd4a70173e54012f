package tv.qualatia.habit.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Follow label of a user row: "+ 关注" while not followed, "已关注" (selected) once followed.
 */
public class FollowButton extends AppCompatTextView {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFollowing(false);
    }

    public void setFollowing(boolean following) {
        setText(following ? "已关注" : "+ 关注");
        setSelected(following);
    }
}
