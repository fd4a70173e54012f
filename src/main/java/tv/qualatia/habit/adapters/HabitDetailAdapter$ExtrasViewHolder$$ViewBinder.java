/*
 * Copies the views of the extras layout into an ExtrasViewHolder's fields, and clears them again.
 * bind looks up each id under source with the finder's findRequiredView, then castView casts the
 * view to the target field's type. The quoted field name is the label ButterKnife puts in its
 * error message if a view is missing or has the wrong type. unbind sets the same eighteen fields
 * back to null, so the holder stops referencing the views.
 */
package tv.qualatia.habit.adapters;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitDetailAdapter$ExtrasViewHolder$$ViewBinder<T extends HabitDetailAdapter.ExtrasViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup throws instead of leaving a field null, so the extras layout must
     * contain every one of these ids. ExtrasViewHolder's constructor reaches this method through
     * ButterKnife.bind and attaches its click listeners only afterwards, once all fields are set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llCommentWrapper = finder.castView(finder.findRequiredView(source, R.id.ll_comment_wrapper, "field 'llCommentWrapper'"), R.id.ll_comment_wrapper, "field 'llCommentWrapper'");
        target.tvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'"), R.id.tv_like_count, "field 'tvLikeCount'");
        target.llControlBar = finder.castView(finder.findRequiredView(source, R.id.ll_control_bar, "field 'llControlBar'"), R.id.ll_control_bar, "field 'llControlBar'");
        target.tvPraiseCount = finder.castView(finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvPraiseCount'"), R.id.tv_praise_count, "field 'tvPraiseCount'");
        target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
        target.flListUserBar = finder.castView(finder.findRequiredView(source, R.id.fl_list_user_bar, "field 'flListUserBar'"), R.id.fl_list_user_bar, "field 'flListUserBar'");
        // The id icon_like and the field name tvIconLike differ, so renaming either one means
        // changing both the id argument and the field label on this line.
        target.tvIconLike = finder.castView(finder.findRequiredView(source, R.id.icon_like, "field 'tvIconLike'"), R.id.icon_like, "field 'tvIconLike'");
        target.llLikeWrapper = finder.castView(finder.findRequiredView(source, R.id.ll_like_wrapper, "field 'llLikeWrapper'"), R.id.ll_like_wrapper, "field 'llLikeWrapper'");
        target.llCommentBar = finder.castView(finder.findRequiredView(source, R.id.ll_comment_bar, "field 'llCommentBar'"), R.id.ll_comment_bar, "field 'llCommentBar'");
        target.llGroupWrapper = finder.castView(finder.findRequiredView(source, R.id.ll_group_wrapper, "field 'llGroupWrapper'"), R.id.ll_group_wrapper, "field 'llGroupWrapper'");
        // The field named share is bound to the ll_group_share container, and ExtrasViewHolder's
        // onClick dispatches on that container's id when sharing.
        target.share = finder.castView(finder.findRequiredView(source, R.id.ll_group_share, "field 'share'"), R.id.ll_group_share, "field 'share'");
        target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.llLikeCount = finder.castView(finder.findRequiredView(source, R.id.ll_like_count, "field 'llLikeCount'"), R.id.ll_like_count, "field 'llLikeCount'");
        target.llGoodListUsersBar = finder.castView(finder.findRequiredView(source, R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'"), R.id.ll_good_list_users_bar, "field 'llGoodListUsersBar'");
        target.llComment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
        target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.tvSend = finder.castView(finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
        target.tvMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment'"), R.id.tv_more_comment, "field 'tvMoreComment'");
    }

    /**
     * Clears exactly the set of fields that bind fills. A field added to bind but left out here
     * keeps its view after unbinding.
     */
    @Override
    public void unbind(T target) {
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
        target.tvMoreComment = null;
    }
}
