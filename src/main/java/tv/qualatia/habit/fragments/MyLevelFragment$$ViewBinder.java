/*
 * Wires MyLevelFragment's view fields to the views of an inflated layout and clears them again.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on the target. The two rank lists are built in id order. unbind nulls the same seven
 * fields, so it is the counterpart to bind when the fragment drops its view.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class MyLevelFragment$$ViewBinder<T extends MyLevelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent from source, and the quoted field name goes into
   * that error, so a layout missing any of these ids breaks binding instead of leaving a field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_value, "field 'myValue'");
    target.myValue = finder.castView(view, R.id.my_value, "field 'myValue'");
    view = finder.findRequiredView(source, R.id.my_need, "field 'myNeed'");
    target.myNeed = finder.castView(view, R.id.my_need, "field 'myNeed'");
    view = finder.findRequiredView(source, R.id.icon_rank, "field 'iconRank'");
    target.iconRank = finder.castView(view, R.id.icon_rank, "field 'iconRank'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    // The argument order is the list index: rank1_draw is index 0 and rank5_draw is index 4, which
    // updateViews relies on when it colours the first entries up to the user's level.
    target.rankDraw = ButterKnife.Finder.listOf(
      finder.<TextView>findRequiredView(source, R.id.rank1_draw, "field 'rankDraw'"), 
      finder.<TextView>findRequiredView(source, R.id.rank2_draw, "field 'rankDraw'"), 
      finder.<TextView>findRequiredView(source, R.id.rank3_draw, "field 'rankDraw'"), 
      finder.<TextView>findRequiredView(source, R.id.rank4_draw, "field 'rankDraw'"), 
      finder.<TextView>findRequiredView(source, R.id.rank5_draw, "field 'rankDraw'")
    );
    // There are six labels against five draws here; index i in this list is rank(i+1)_text.
    target.rankText = ButterKnife.Finder.listOf(
      finder.<TextView>findRequiredView(source, R.id.rank1_text, "field 'rankText'"), 
      finder.<TextView>findRequiredView(source, R.id.rank2_text, "field 'rankText'"), 
      finder.<TextView>findRequiredView(source, R.id.rank3_text, "field 'rankText'"), 
      finder.<TextView>findRequiredView(source, R.id.rank4_text, "field 'rankText'"), 
      finder.<TextView>findRequiredView(source, R.id.rank5_text, "field 'rankText'"), 
      finder.<TextView>findRequiredView(source, R.id.rank6_text, "field 'rankText'")
    );
  }

  /**
   * Dropping the references lets the views be collected after the fragment's view is destroyed,
   * while the fragment object itself can live on.
   */
  @Override public void unbind(T target) {
    target.myValue = null;
    target.myNeed = null;
    target.iconRank = null;
    target.text = null;
    target.person = null;
    target.rankDraw = null;
    target.rankText = null;
  }
}
