/*
 * Fills the sixteen view fields of a HabitDetailAdapter.ViewHolder from a row's view tree, and
 * nulls them again on unbind. Each line finds a required view by id, casts it to the field's
 * declared type, and passes the field name as the label for a failed lookup.
 */
package tv.qualatia.habit.adapters;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitDetailAdapter$ViewHolder$$ViewBinder<T extends HabitDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * ViewHolder's constructor triggers this through ButterKnife.bind before it attaches listeners
     * to the row and to ivAvatar, so those fields are set by the time the listeners are attached.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.ivTag = finder.castView(finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
        target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvJc = finder.castView(finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'"), R.id.tv_jc, "field 'tvJc'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvDayCount = finder.castView(finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'"), R.id.tv_day_count, "field 'tvDayCount'");
        target.ivCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        // The stub must be found here, before createItemViewHolder calls vsExtras.inflate().
        // Inflating a view stub replaces it in its parent with the inflated layout.
        target.vsExtras = finder.castView(finder.findRequiredView(source, R.id.vs_extras, "field 'vsExtras'"), R.id.vs_extras, "field 'vsExtras'");
        // The id tv_follow is bound to a field named tvFollowButton, and the error label uses the
        // field name, not the id.
        target.tvFollowButton = finder.castView(finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollowButton'"), R.id.tv_follow, "field 'tvFollowButton'");
        target.llTime = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
        target.llHabitDetail = finder.castView(finder.findRequiredView(source, R.id.ll_habit_detail, "field 'llHabitDetail'"), R.id.ll_habit_detail, "field 'llHabitDetail'");
        target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.rflPicture = finder.castView(finder.findRequiredView(source, R.id.rfl_picture, "field 'rflPicture'"), R.id.rfl_picture, "field 'rflPicture'");
        target.gv = finder.castView(finder.findRequiredView(source, R.id.gv, "field 'gv'"), R.id.gv, "field 'gv'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    /**
     * Nulls the same sixteen fields that bind sets. ViewHolder's extrasHolder and clickListener
     * are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.ivTag = null;
        target.tvUsername = null;
        target.tvDesc = null;
        target.tvJc = null;
        target.tvCreateTime = null;
        target.tvDayCount = null;
        target.ivCover = null;
        target.vsExtras = null;
        target.tvFollowButton = null;
        target.llTime = null;
        target.llHabitDetail = null;
        target.tvTag = null;
        target.rflPicture = null;
        target.gv = null;
        target.tvContent = null;
    }
}
