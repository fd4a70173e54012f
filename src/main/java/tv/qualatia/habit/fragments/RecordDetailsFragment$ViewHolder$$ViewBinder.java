/*
 * Binds the views of the inflated extras section, covering the like count, the comment list, the
 * like icon, the more button, the control bar and the bar of liker avatars, to a
 * RecordDetailsFragment.ViewHolder, and nulls them on unbind. The holder's constructor triggers
 * bind on the view it is given, so these ids must be present in the layout that the view stub
 * inflates.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class RecordDetailsFragment$ViewHolder$$ViewBinder<T extends RecordDetailsFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.ll_comment_wrapper, "field 'llCommentWrapper'");
    target.llCommentWrapper = finder.castView(view, R.id.ll_comment_wrapper, "field 'llCommentWrapper'");
    // The view with id icon_like is stored in the field tvLike; the id and the field name differ,
    // and only the id has to match the layout.
    view = finder.findRequiredView(source, R.id.icon_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.icon_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ll_control_bar, "field 'llControlBar'");
    target.llControlBar = finder.castView(view, R.id.ll_control_bar, "field 'llControlBar'");
    view = finder.findRequiredView(source, R.id.ll_like_count, "field 'llLikeCount'");
    target.llLikeCount = finder.castView(view, R.id.ll_like_count, "field 'llLikeCount'");
    view = finder.findRequiredView(source, R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'");
    target.llGoodListUsersBar = finder.castView(view, R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'");
  }

  /**
   * Clears the same seven fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.tvLikeCount = null;
    target.llCommentWrapper = null;
    target.tvLike = null;
    target.ivMore = null;
    target.llControlBar = null;
    target.llLikeCount = null;
    target.llGoodListUsersBar = null;
  }
}
