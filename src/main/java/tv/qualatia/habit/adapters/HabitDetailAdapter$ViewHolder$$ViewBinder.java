package tv.qualatia.habit.adapters;

import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.FollowButton;

/**
 * Fills each ViewHolder field from item_comment by id. Binding runs in the ViewHolder constructor,
 * so vs_extras is still the stub here. createItemViewHolder only inflates it afterwards.
 */
public class HabitDetailAdapter$ViewHolder$$ViewBinder<T extends HabitDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.ivTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
        target.tvUsername = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvJc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'"), R.id.tv_jc, "field 'tvJc'");
        target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvDayCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'"), R.id.tv_day_count, "field 'tvDayCount'");
        target.ivCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        // This stays the stub object even after inflate() replaces it in the layout, so inflating
        // it a second time is not possible.
        target.vsExtras = (ViewStubCompat) finder.castView((View) finder.findRequiredView(source, R.id.vs_extras, "field 'vsExtras'"), R.id.vs_extras, "field 'vsExtras'");
        target.tvFollowButton = (FollowButton) finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollowButton'"), R.id.tv_follow, "field 'tvFollowButton'");
        target.llTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
        target.llHabitDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_habit_detail, "field 'llHabitDetail'"), R.id.ll_habit_detail, "field 'llHabitDetail'");
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.rflPicture = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_picture, "field 'rflPicture'"), R.id.rfl_picture, "field 'rflPicture'");
        target.gv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'gv'"), R.id.gv, "field 'gv'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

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
