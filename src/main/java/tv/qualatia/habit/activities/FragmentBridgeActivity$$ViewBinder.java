/*
 * Fills the activity's toolbar field for ButterKnife: bind finds the required toolbar view and
 * casts it into the field, failing if the layout lacks it; unbind sets the field back to null.
 */
package tv.qualatia.habit.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class FragmentBridgeActivity$$ViewBinder<T extends FragmentBridgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
