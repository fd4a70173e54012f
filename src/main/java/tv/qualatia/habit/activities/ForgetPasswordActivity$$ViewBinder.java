package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds ForgetPasswordActivity's five view fields by resource id, and each lookup fails if the
 * layout lacks the view. tv_get_code and btn_next each get their own listener class, and both
 * listeners hold this binder and the target. unbind clears all five fields.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
         View  view = finder.findRequiredView(source, tv.qualatia.habit.R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, tv.qualatia.habit.R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, tv.qualatia.habit.R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, tv.qualatia.habit.R.id.et_code, "field 'etCode'");
        // The description names clickBtn for this view, but the listener set here is
        // ForgetPasswordClickListener.
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.tv_get_code, "field 'tvGetCode' and method 'clickBtn'");
        target.tvGetCode = finder.castView(view, tv.qualatia.habit.R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new ForgetPasswordClickListener(this, target));
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.btn_next, "field 'btnNext' and method 'clickBtn'");
        target.btnNext = finder.castView(view, tv.qualatia.habit.R.id.btn_next, "field 'btnNext'");
        // btn_next gets a separate listener class from tv_get_code's.
        view.setOnClickListener(new ForgetPasswordNextClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btnNext = null;
    }
}
