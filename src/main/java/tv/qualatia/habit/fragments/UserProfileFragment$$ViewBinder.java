/*
 * Butter Knife binding for UserProfileFragment. bind looks up each view the fragment needs by its
 * R.id in the given source, casts it to the declared field type and assigns it to the target.
 * unbind clears the same eighteen fields back to null, so the fragment keeps no view references
 * once ButterKnife.unbind runs from onDestroyView. The id and field pairs here must match the
 * @Bind annotations on the fragment's fields.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and castView fails when the view
   * is not of the field's type. The quoted text names the field in that failure message. Every id
   * listed here must therefore exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view, then casts and
    // assigns it before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.click_name, "field 'clickName'");
    target.clickName = finder.castView(view, R.id.click_name, "field 'clickName'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.click_school, "field 'clickSchool'");
    target.clickSchool = finder.castView(view, R.id.click_school, "field 'clickSchool'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.click_grade, "field 'clickGrade'");
    target.clickGrade = finder.castView(view, R.id.click_grade, "field 'clickGrade'");
    view = finder.findRequiredView(source, R.id.class_number, "field 'classNumber'");
    target.classNumber = finder.castView(view, R.id.class_number, "field 'classNumber'");
    view = finder.findRequiredView(source, R.id.click_number, "field 'clickNumber'");
    target.clickNumber = finder.castView(view, R.id.click_number, "field 'clickNumber'");
    view = finder.findRequiredView(source, R.id.teacher, "field 'teacher'");
    target.teacher = finder.castView(view, R.id.teacher, "field 'teacher'");
    view = finder.findRequiredView(source, R.id.click_teacher, "field 'clickTeacher'");
    target.clickTeacher = finder.castView(view, R.id.click_teacher, "field 'clickTeacher'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.click_sex, "field 'clickSex'");
    target.clickSex = finder.castView(view, R.id.click_sex, "field 'clickSex'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.click_birthday, "field 'clickBirthday'");
    target.clickBirthday = finder.castView(view, R.id.click_birthday, "field 'clickBirthday'");
    view = finder.findRequiredView(source, R.id.problem, "field 'problem'");
    target.problem = finder.castView(view, R.id.problem, "field 'problem'");
    view = finder.findRequiredView(source, R.id.click_problem, "field 'clickProblem'");
    target.clickProblem = finder.castView(view, R.id.click_problem, "field 'clickProblem'");
    // clickHeader is the avatar row. Unlike the other rows, the fragment lets it respond before
    // any profile has loaded.
    view = finder.findRequiredView(source, R.id.click_header, "field 'clickHeader'");
    target.clickHeader = finder.castView(view, R.id.click_header, "field 'clickHeader'");
  }

  /**
   * Must mirror bind exactly. A field that is bound there but not nulled here keeps a reference to
   * a destroyed view after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.name = null;
    target.clickName = null;
    target.school = null;
    target.clickSchool = null;
    target.grade = null;
    target.clickGrade = null;
    target.classNumber = null;
    target.clickNumber = null;
    target.teacher = null;
    target.clickTeacher = null;
    target.sex = null;
    target.clickSex = null;
    target.birthday = null;
    target.clickBirthday = null;
    target.problem = null;
    target.clickProblem = null;
    target.clickHeader = null;
  }
}
