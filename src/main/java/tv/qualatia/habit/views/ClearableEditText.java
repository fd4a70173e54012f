/*
 * Puts a clear icon in the right drawable slot of an EditText while the field has focus and holds
 * text. Text and focus changes recompute the icon, and a release on the icon's strip empties the
 * field, which in turn hides the icon.
 */
package tv.qualatia.habit.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties it.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sized to 20 dp square, because setCompoundDrawables draws a drawable only with the
        // bounds already set on it.
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        clearIcon.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private boolean clearIconShown() {
        return isFocused() && length() > 0;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        setCompoundDrawables(drawables[0], drawables[1], clearIconShown() ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the super constructor runs, before init.
        if (clearIcon != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test uses the horizontal position only: with a width of 300 px, right padding of
        // 10 px and a 60 px icon, a release at x 230 or more clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && clearIconShown()
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // This text change runs onTextChanged, which hides the icon now that the length is 0.
            setText("");
            // Consumed so that super.onTouchEvent does not also handle the release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
