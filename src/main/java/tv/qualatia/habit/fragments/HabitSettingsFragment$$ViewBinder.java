/*
 * Binds the settings screen's eleven views into the matching package-private fields of a
 * HabitSettingsFragment, and clears them again. bind must run on the inflated root before any of
 * those fields is used. unbind sets every one back to null, so a field read after unbind throws a
 * NullPointerException instead of touching a stale view.
 */
package tv.qualatia.habit.fragments;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitSettingsFragment$$ViewBinder<T extends HabitSettingsFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair looks a view up by id in source, then casts it to the field's declared type. The
     * quoted text names the field in the error raised when the layout lacks the id or the view has
     * another type. A new bound field needs both a pair here and a null line in unbind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sc_alarm_panel, "field 'scAlarmPanel'");
        target.scAlarmPanel = finder.castView(view, R.id.sc_alarm_panel, "field 'scAlarmPanel'");
        view = finder.findRequiredView(source, R.id.tp_time_picker, "field 'tpTimePicker'");
        target.tpTimePicker = finder.castView(view, R.id.tp_time_picker, "field 'tpTimePicker'");
        view = finder.findRequiredView(source, R.id.ll_time_picker, "field 'llTimePicker'");
        target.llTimePicker = finder.castView(view, R.id.ll_time_picker, "field 'llTimePicker'");
        view = finder.findRequiredView(source, R.id.sc_interactive_panel, "field 'scInteractivePanel'");
        target.scInteractivePanel = finder.castView(view, R.id.sc_interactive_panel, "field 'scInteractivePanel'");
        view = finder.findRequiredView(source, R.id.rg_family_interactive, "field 'rgFamilyInteractive'");
        target.rgFamilyInteractive = finder.castView(view, R.id.rg_family_interactive, "field 'rgFamilyInteractive'");
        view = finder.findRequiredView(source, R.id.ll_interactive, "field 'llInteractive'");
        target.llInteractive = finder.castView(view, R.id.ll_interactive, "field 'llInteractive'");
        view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek'");
        target.llWeek = finder.castView(view, R.id.ll_week, "field 'llWeek'");
        view = finder.findRequiredView(source, R.id.ll_family, "field 'llFamily'");
        target.llFamily = finder.castView(view, R.id.ll_family, "field 'llFamily'");
        view = finder.findRequiredView(source, R.id.rb_child, "field 'rbChild'");
        target.rbChild = finder.castView(view, R.id.rb_child, "field 'rbChild'");
        view = finder.findRequiredView(source, R.id.rb_mom, "field 'rbMom'");
        target.rbMom = finder.castView(view, R.id.rb_mom, "field 'rbMom'");
        view = finder.findRequiredView(source, R.id.rb_dad, "field 'rbDad'");
        target.rbDad = finder.castView(view, R.id.rb_dad, "field 'rbDad'");
    }

    /**
     * Clears the same eleven fields that bind fills, dropping the references to the destroyed view
     * tree.
     */
    @Override
    public void unbind(T target) {
        target.scAlarmPanel = null;
        target.tpTimePicker = null;
        target.llTimePicker = null;
        target.scInteractivePanel = null;
        target.rgFamilyInteractive = null;
        target.llInteractive = null;
        target.llWeek = null;
        target.llFamily = null;
        target.rbChild = null;
        target.rbMom = null;
        target.rbDad = null;
    }
}
