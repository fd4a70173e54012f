package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class HabitGrowFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitGrowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_grow, "field 'ivGrow'");
    target.ivGrow = finder.castView(view, R.id.iv_grow, "field 'ivGrow'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_sec, "field 'tvSec'");
    target.tvSec = finder.castView(view, R.id.tv_sec, "field 'tvSec'");
  }

  @Override public void unbind(T target) {
    // Run from ButterKnife.unbind in onDestroyView. The fields stay null until onCreateView binds
    // again, so the timer is cancelled in the same method.
    target.ivGrow = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
  }
}
