/*
 * Connects the sixteen widget fields of ActivityRecordListAdapter.ViewHolder to views in an
 * inflated item_comment row, and clears them again in unbind. The holder's constructor runs bind
 * before it attaches click listeners, so ivAvatar and ivCover are already set when those listeners
 * are added. As in the other binders, each field goes through findRequiredView and castView, so a
 * missing id or a mismatched view class fails as soon as a holder is created.
 */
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

// Generated code from Butter Knife. Do not modify!
public class ActivityRecordListAdapter$ViewHolder$$ViewBinder<T extends ActivityRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * target is the new holder and source is its itemView. Every lookup here is required and none is
   * optional.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
    target.tvJc = finder.castView(view, R.id.tv_jc, "field 'tvJc'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'");
    target.tvDayCount = finder.castView(view, R.id.tv_day_count, "field 'tvDayCount'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // tv_follow must be a FollowButton in the layout, because castView converts the view to the
    // declared field type.
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollowButton'");
    target.tvFollowButton = finder.castView(view, R.id.tv_follow, "field 'tvFollowButton'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.ll_habit_detail, "field 'llHabitDetail'");
    target.llHabitDetail = finder.castView(view, R.id.ll_habit_detail, "field 'llHabitDetail'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    // rfl_picture is cast to FrameLayout; the adapter shows or hides it for each record, depending
    // on whether the record has images.
    view = finder.findRequiredView(source, R.id.rfl_picture, "field 'rflPicture'");
    target.rflPicture = finder.castView(view, R.id.rfl_picture, "field 'rflPicture'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    // vsExtras receives the stub itself, before it is inflated. The adapter inflates it right
    // after construction, and this field keeps pointing at the stub object, not at the inflated
    // extras.
    view = finder.findRequiredView(source, R.id.vs_extras, "field 'vsExtras'");
    target.vsExtras = finder.castView(view, R.id.vs_extras, "field 'vsExtras'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Nulls all sixteen fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivTag = null;
    target.tvUsername = null;
    target.tvDesc = null;
    target.tvJc = null;
    target.tvCreateTime = null;
    target.tvDayCount = null;
    target.ivCover = null;
    target.tvFollowButton = null;
    target.llTime = null;
    target.llHabitDetail = null;
    target.tvTag = null;
    target.rflPicture = null;
    target.gv = null;
    target.vsExtras = null;
    target.tvContent = null;
  }
}
