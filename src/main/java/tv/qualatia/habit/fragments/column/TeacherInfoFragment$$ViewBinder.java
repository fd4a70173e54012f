/*
 * Connects a TeacherInfoFragment to its inflated layout: bind looks up each required view by id,
 * casts it to the field's declared type, stores it, and wires the appointment button to the
 * fragment's no-argument onClick. unbind clears the same thirteen fields. ButterKnife.unbind in
 * the fragment's onDestroyView reaches unbind, so bind must run again for a new view.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class TeacherInfoFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.column.TeacherInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind; target is the fragment whose fields are
   * filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so a removed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    // castView casts to the declared field type; a layout element of another type fails here
    // instead of at first use.
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_requirement, "field 'tvRequirement'");
    target.tvRequirement = finder.castView(view, R.id.tv_requirement, "field 'tvRequirement'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // The description names both the field and the method because a missing view would break both.
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'onClick'");
    target.btnAppointment = finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not start two user-info requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Calls the no-argument onClick, not the View.OnClickListener overload the fragment also
          // has.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_level, "field 'myLevel'");
    target.myLevel = finder.castView(view, R.id.my_level, "field 'myLevel'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
  }

  /**
   * Only drops the field references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvCount = null;
    target.btnFollow = null;
    target.btnChat = null;
    target.tvFee = null;
    target.tvRequirement = null;
    target.tvInfo = null;
    target.btnAppointment = null;
    target.myLevel = null;
    target.level = null;
  }
}
