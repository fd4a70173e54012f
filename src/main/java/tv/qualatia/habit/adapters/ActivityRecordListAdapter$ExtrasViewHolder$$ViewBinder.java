/*
 * Connects the seventeen widget fields of ActivityRecordListAdapter.ExtrasViewHolder to views
 * found by id under a given root, and later drops those references. bind runs once per holder,
 * when the holder's constructor calls ButterKnife.bind on the layout inflated from the extras
 * stub; unbind only nulls the fields again. Each lookup pairs findRequiredView with castView, so a
 * missing id or a view of the wrong class fails when the holder is created, with the quoted field
 * name in the message, rather than later as a null or cast error while a row is being filled.
 */
package tv.qualatia.habit.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.ClearableEditText;
import tv.qualatia.habit.views.IconTextView;

// Generated code from Butter Knife. Do not modify!
public class ActivityRecordListAdapter$ExtrasViewHolder$$ViewBinder<T extends ActivityRecordListAdapter.ExtrasViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the view inflated from the extras stub, and finder walks it by id. The order of
   * lookups does not matter because each field is set on its own, but every id listed here must
   * exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ll_comment_wrapper, "field 'llCommentWrapper'");
    target.llCommentWrapper = finder.castView(view, R.id.ll_comment_wrapper, "field 'llCommentWrapper'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.ll_control_bar, "field 'llControlBar'");
    target.llControlBar = finder.castView(view, R.id.ll_control_bar, "field 'llControlBar'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'");
    target.tvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'tvPraiseCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.fl_list_user_bar, "field 'flListUserBar'");
    target.flListUserBar = finder.castView(view, R.id.fl_list_user_bar, "field 'flListUserBar'");
    // The id icon_like and the field tvIconLike have different names; the description string
    // quotes the field, so an error names the Java side.
    view = finder.findRequiredView(source, R.id.icon_like, "field 'tvIconLike'");
    target.tvIconLike = finder.castView(view, R.id.icon_like, "field 'tvIconLike'");
    view = finder.findRequiredView(source, R.id.ll_like_wrapper, "field 'llLikeWrapper'");
    target.llLikeWrapper = finder.castView(view, R.id.ll_like_wrapper, "field 'llLikeWrapper'");
    view = finder.findRequiredView(source, R.id.ll_comment_bar, "field 'llCommentBar'");
    target.llCommentBar = finder.castView(view, R.id.ll_comment_bar, "field 'llCommentBar'");
    view = finder.findRequiredView(source, R.id.ll_group_wrapper, "field 'llGroupWrapper'");
    target.llGroupWrapper = finder.castView(view, R.id.ll_group_wrapper, "field 'llGroupWrapper'");
    // In the same way, the ll_group_share container lands in the field share.
    view = finder.findRequiredView(source, R.id.ll_group_share, "field 'share'");
    target.share = finder.castView(view, R.id.ll_group_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ll_like_count, "field 'llLikeCount'");
    target.llLikeCount = finder.castView(view, R.id.ll_like_count, "field 'llLikeCount'");
    view = finder.findRequiredView(source, R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'");
    target.llGoodListUsersBar = finder.castView(view, R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // et_content is cast to ClearableEditText, so the layout must use that view class under this
    // id.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
  }

  /**
   * Nulls the same seventeen fields that bind set, releasing the views; code that reads a field
   * afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.llCommentWrapper = null;
    target.tvLikeCount = null;
    target.llControlBar = null;
    target.tvPraiseCount = null;
    target.tvCommentCount = null;
    target.flListUserBar = null;
    target.tvIconLike = null;
    target.llLikeWrapper = null;
    target.llCommentBar = null;
    target.llGroupWrapper = null;
    target.share = null;
    target.ivMore = null;
    target.llLikeCount = null;
    target.llGoodListUsersBar = null;
    target.llComment = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
