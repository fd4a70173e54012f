/*
 * Builds in code a row with a round 40 dp avatar beside a column of three text lines. setProfile
 * then fills them from a UserObj, an optional text and a time.
 */
package tv.qualatia.habit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;

/**
 * The author line of a record: round avatar, then name, a short text and the time.
 */
public class ItemProfileView extends LinearLayout {
    private final ImageView avatar;
    private final TextView name;
    private final TextView text;
    private final TextView time;

    public ItemProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp in pixels, used as both the width and the height of the avatar.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        avatar = new CircleImageView(context);
        addView(avatar, new LayoutParams(size, size));
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        // A quarter of the avatar size, 10 dp, separates the column from the avatar.
        lines.setPadding(size / 4, 0, 0, 0);
        name = new TextView(context);
        text = new TextView(context);
        time = new TextView(context);
        lines.addView(name);
        lines.addView(text);
        lines.addView(time);
        addView(lines);
    }

    /**
     * time in milliseconds.
     */
    public void setProfile(UserObj user, String text, long time) {
        // user must not be null; its avatar and name fill the first two parts.
        ImageLoader.load(user.getAvatar(), avatar);
        name.setText(user.getUserName());
        this.text.setText(text);
        // A null or empty text is hidden, so the name and the time close up.
        this.text.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        // DateUtils.formatDateTime turns the milliseconds into the shown string.
        this.time.setText(DateUtils.formatDateTime(time));
    }
}
