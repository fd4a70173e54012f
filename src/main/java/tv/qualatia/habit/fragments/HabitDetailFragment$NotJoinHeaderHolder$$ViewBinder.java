/*
 * Binds the four not-joined header views into a NotJoinHeaderHolder and nulls them in unbind. The
 * holder's constructor runs this bind on the view inflated from vsNotJoinHeader.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.JoinButton;

public class HabitDetailFragment$NotJoinHeaderHolder$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitDetailFragment.NotJoinHeaderHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // castView checks the view type and names the field on a mismatch; the outer cast only
        // matches the field's declared type.
        target.ivCover = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
        target.btnJoin = (JoinButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'"), R.id.btn_join, "field 'btnJoin'");
    }

    @Override
    public void unbind(T target)
    {
        target.ivCover = null;
        target.tvName = null;
        target.tvSort = null;
        target.btnJoin = null;
    }
}
