/*
 * Lays out two stacked option labels and shows this view as the whole content of a dialog.
 * Subclasses name the options, choose which one is selected through check and attach the click
 * listeners.
 */
package tv.qualatia.habit.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-option picker shown in its own dialog; the option currently set is selected.
 */
abstract class ChoiceView extends LinearLayout {
    private final TextView first;
    private final TextView second;
    /**
     * Created on the first show and reused, so this view is set as the content of one dialog only.
     */
    private Dialog dialog;

    ChoiceView(Context context, String firstText, String secondText) {
        super(context);
        setOrientation(VERTICAL);
        first = addOption(firstText);
        second = addOption(secondText);
    }

    private TextView addOption(String text) {
        TextView option = new TextView(getContext());
        // 16 dp in pixels; each option gets four times that at each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        option.setPadding(padding * 4, padding, padding * 4, padding);
        option.setGravity(Gravity.CENTER);
        option.setText(text);
        // Blue in the selected state and dark grey otherwise, so check alone changes how an option
        // looks.
        option.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFF00B6F8, 0xFF333333}));
        addView(option, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return option;
    }

    /**
     * Both flags may be false, leaving neither option selected.
     */
    void check(boolean firstChecked, boolean secondChecked) {
        first.setSelected(firstChecked);
        second.setSelected(secondChecked);
    }

    void setFirstClickListener(OnClickListener listener) {
        first.setOnClickListener(listener);
    }

    void setSecondClickListener(OnClickListener listener) {
        second.setOnClickListener(listener);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
