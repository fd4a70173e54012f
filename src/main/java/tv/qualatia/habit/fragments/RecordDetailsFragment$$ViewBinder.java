/*
 * Binds the detail fragment's annotated view fields to the views in its inflated layout, and
 * clears them again on unbind. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. The send button also gets a click listener built from
 * this binder and the target. unbind sets the same fields back to null, so bind must run before
 * the fragment touches any field, and the fields must not be used after unbind.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

/**
 * The type bound T allows any subclass of the fragment to be bound with the same field
 * assignments.
 */
public class RecordDetailsFragment$$ViewBinder<T extends RecordDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from source, so
   * every one of these ids must exist in the inflated layout, including the view stub, which is
   * found before it is inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'");
    target.tvDayCount = finder.castView(view, R.id.tv_day_count, "field 'tvDayCount'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.vs_extras, "field 'vsExtras'");
    target.vsExtras = finder.castView(view, R.id.vs_extras, "field 'vsExtras'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The description names both the field and the click method because this one view serves both
    // the field binding and the listener.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The listener is attached to the found view and not to the cast field; both refer to the same
    // object.
    view.setOnClickListener(new RecordDetailsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
    target.tvJc = finder.castView(view, R.id.tv_jc, "field 'tvJc'");
    view = finder.findRequiredView(source, R.id.ll_habit_detail, "field 'llHabitDetail'");
    target.llHabitDetail = finder.castView(view, R.id.ll_habit_detail, "field 'llHabitDetail'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rfl_picture, "field 'rflPicture'");
    target.rflPicture = finder.castView(view, R.id.rfl_picture, "field 'rflPicture'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.fl_photo, "field 'flPhoto'");
    target.flPhoto = finder.castView(view, R.id.fl_photo, "field 'flPhoto'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Every field set in bind is cleared here, so the fragment keeps no references to views from a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivTag = null;
    target.tvUsername = null;
    target.tvDesc = null;
    target.tvCreateTime = null;
    target.tvDayCount = null;
    target.llTime = null;
    target.tvFollow = null;
    target.ivCover = null;
    target.vsExtras = null;
    target.etContent = null;
    target.tvSend = null;
    target.tvJc = null;
    target.llHabitDetail = null;
    target.tvTag = null;
    target.rflPicture = null;
    target.gv = null;
    target.flPhoto = null;
    target.tvContent = null;
  }
}
