/*
 * Wires the views of the profile-completion screen into the activity's fields. bind looks up each
 * required view by its resource id in source, casts it to the field's declared type and stores it
 * on target. unbind nulls the same seventeen fields so that the activity stops holding the views.
 * For the start button, bind also attaches a PerfectInfoStartClickListener built from this binder
 * and the target. The activity reaches bind through ButterKnife.bind in onCreate, so the fields
 * stay null until then.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class PerfectInfoActivity$$ViewBinder<T extends tv.qualatia.habit.activities.PerfectInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.et_school, "field 'etSchool'");
    target.etSchool = finder.castView(view, R.id.et_school, "field 'etSchool'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.ll_not_teacher, "field 'llNotTeacher'");
    target.llNotTeacher = finder.castView(view, R.id.ll_not_teacher, "field 'llNotTeacher'");
    view = finder.findRequiredView(source, R.id.et_teacher_name, "field 'etTeacherName'");
    target.etTeacherName = finder.castView(view, R.id.et_teacher_name, "field 'etTeacherName'");
    view = finder.findRequiredView(source, R.id.et_teacher_school, "field 'etTeacherSchool'");
    target.etTeacherSchool = finder.castView(view, R.id.et_teacher_school, "field 'etTeacherSchool'");
    view = finder.findRequiredView(source, R.id.et_teacher_class, "field 'etTeacherClass'");
    target.etTeacherClass = finder.castView(view, R.id.et_teacher_class, "field 'etTeacherClass'");
    view = finder.findRequiredView(source, R.id.et_students, "field 'etStudents'");
    target.etStudents = finder.castView(view, R.id.et_students, "field 'etStudents'");
    view = finder.findRequiredView(source, R.id.tv_headteacher, "field 'tvHeadteacher'");
    target.tvHeadteacher = finder.castView(view, R.id.tv_headteacher, "field 'tvHeadteacher'");
    view = finder.findRequiredView(source, R.id.tv_isteacher, "field 'tvIsteacher'");
    target.tvIsteacher = finder.castView(view, R.id.tv_isteacher, "field 'tvIsteacher'");
    view = finder.findRequiredView(source, R.id.ll_headteacher, "field 'llHeadteacher'");
    target.llHeadteacher = finder.castView(view, R.id.ll_headteacher, "field 'llHeadteacher'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
    target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
    // The description also names clickStart because this view carries the click handler as well as
    // the field. The listener is set on the found view after the field has been assigned.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'clickStart'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(
      new PerfectInfoStartClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
  }

  /**
   * Clears the fields bind assigned, in the same order, so that after unbind the activity keeps no
   * view references. The click listener set on the start button is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.etSchool = null;
    target.etDesc = null;
    target.llNotTeacher = null;
    target.etTeacherName = null;
    target.etTeacherSchool = null;
    target.etTeacherClass = null;
    target.etStudents = null;
    target.tvHeadteacher = null;
    target.tvIsteacher = null;
    target.llHeadteacher = null;
    target.llTeacher = null;
    target.btnStart = null;
    target.tvIntro = null;
  }
}
