/*
 * Fills the fragment's five view fields from a layout root and clears them again. bind looks up
 * each id as a required view and casts it to the field's declared type. unbind nulls the same
 * fields, so the fragment stops holding its views once its view is destroyed.
 */
package tv.qualatia.habit.chat.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.NoScrollGridView;

public class ChatGroupSettingFragment$$ViewBinder<T extends ChatGroupSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is absent, so a layout missing any
   * of these ids breaks binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.gvGridView = finder.castView((View) finder.findRequiredView(source, R.id.gv_grid_view, "field 'gvGridView'"), R.id.gv_grid_view, "field 'gvGridView'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.flSetGroupName = finder.castView((View) finder.findRequiredView(source, R.id.fl_set_group_name, "field 'flSetGroupName'"), R.id.fl_set_group_name, "field 'flSetGroupName'");
    target.flClearHistory = finder.castView((View) finder.findRequiredView(source, R.id.fl_clear_history, "field 'flClearHistory'"), R.id.fl_clear_history, "field 'flClearHistory'");
    target.btnExitGroup = finder.castView((View) finder.findRequiredView(source, R.id.btn_exit_group, "field 'btnExitGroup'"), R.id.btn_exit_group, "field 'btnExitGroup'");
  }

  @Override public void unbind(T target) {
    target.gvGridView = null;
    target.tvName = null;
    target.flSetGroupName = null;
    target.flClearHistory = null;
    target.btnExitGroup = null;
  }
}
