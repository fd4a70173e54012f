/*
 * Binds the GroupMembersAdapter.ViewHolder fields to views by id: bind finds each required view in
 * the source, casts it and stores it, and unbind clears both fields.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class GroupMembersAdapter$ViewHolder$$ViewBinder<T extends GroupMembersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only appears in the error raised when the view is missing or has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
    }
}
