/*
 * Binds the two switches of NotifyFragment from an inflated layout and nulls them on unbind;
 * findRequiredView fails with the quoted field name if either id is missing, and castView gives
 * each view the field's type.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class NotifyFragment$$ViewBinder<T extends NotifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_voice_switcher, "field 'scVoiceSwitcher'");
    target.scVoiceSwitcher = finder.castView(view, R.id.sc_voice_switcher, "field 'scVoiceSwitcher'");
    view = finder.findRequiredView(source, R.id.sc_shake_switcher, "field 'scShakeSwitcher'");
    target.scShakeSwitcher = finder.castView(view, R.id.sc_shake_switcher, "field 'scShakeSwitcher'");
  }

  @Override public void unbind(T target) {
    target.scVoiceSwitcher = null;
    target.scShakeSwitcher = null;
  }
}
