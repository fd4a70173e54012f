/*
 * Binds the eight joined-header views into a HabitDetailFragment.ViewHolder and nulls them in
 * unbind. The holder's constructor reaches this through ButterKnife.bind on the view inflated from
 * vsJoinedHeader, and setupHeader, onClick and the sign-in handlers then read these fields.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitDetailFragment$ViewHolder$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitDetailFragment.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.tvKeptSignInDays = finder.castView(finder.findRequiredView(source, R.id.tv_kept_sign_in_days, "field 'tvKeptSignInDays'"), R.id.tv_kept_sign_in_days, "field 'tvKeptSignInDays'");
        target.btnRecord = finder.castView(finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'"), R.id.btn_record, "field 'btnRecord'");
        target.tvCountSignIn = finder.castView(finder.findRequiredView(source, R.id.tv_count_sign_in, "field 'tvCountSignIn'"), R.id.tv_count_sign_in, "field 'tvCountSignIn'");
        target.btnSignIn = finder.castView(finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn'"), R.id.btn_sign_in, "field 'btnSignIn'");
        // llSetting, llRank, llCount and tvSingIn are declared as plain View, so
        // findRequiredView's result is stored without castView. A missing id still fails.
        target.llSetting = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
        target.llRank = finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'");
        target.llCount = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
        target.tvSingIn = finder.findRequiredView(source, R.id.tv_sing_in, "field 'tvSingIn'");
    }

    @Override
    public void unbind(T target)
    {
        target.tvKeptSignInDays = null;
        target.btnRecord = null;
        target.tvCountSignIn = null;
        target.btnSignIn = null;
        target.llSetting = null;
        target.llRank = null;
        target.llCount = null;
        target.tvSingIn = null;
    }
}
