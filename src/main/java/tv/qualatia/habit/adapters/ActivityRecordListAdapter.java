/*
 * Shows RecordObj entries as comment-style rows on top of BaseHeaderFooterAdapter, which supplies
 * the inflater and item lookup. Each row comes from item_comment, and its extras stub is inflated
 * at once, so every holder owns an ExtrasViewHolder. Binding fills the avatar, name, the shared
 * desc, the time and the text, hides the day count, the tag and the extras bars, and shows either
 * a cover with an image count or nothing. The holder keeps the bound record and tags its views
 * with it; a tap on the cover opens the record's images.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.ClearableEditText;
import tv.qualatia.habit.views.FollowButton;
import tv.qualatia.habit.views.IconTextView;

public class ActivityRecordListAdapter extends BaseHeaderFooterAdapter<RecordObj> {
    /**
     * Handed to each holder on bind; it must be set before rows are bound, or those holders
     * receive null.
     */
    private View.OnClickListener clickListener;
String desc;
    /**
     * desc goes unchanged into every row's tvDesc.
     */
    public ActivityRecordListAdapter(Context context
            , List<RecordObj> objList ,String desc) {
        super(context, objList);
        this.desc=desc;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_comment, viewGroup, false);

        ViewHolder holder = new ViewHolder(view);
        // The stub is inflated here, once per holder, because a stub can only be inflated once;
        // later binds reuse the same extras views.
        holder.extras = new ExtrasViewHolder(holder.vsExtras.inflate());
        return holder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder contentViewHolder, int position) {
        ViewHolder holder = (ViewHolder) contentViewHolder;
        RecordObj obj = getItem(position);
        ImageLoader.displayImage(obj.getUserInfo().getAvatar(), holder.ivAvatar);
        holder.tvUsername.setText(obj.getUserInfo().getUserName());
        // A fixed label text that does not come from the record.
        holder.tvJc.setText("来自");
        holder.tvDesc.setText(desc);
        holder.tvCreateTime.setText(DateUtils.formatTime(obj.getTime()));
        holder.tvContent.setText(obj.getContent());
        // These five views are hidden on every bind, so recycled rows never show them, whatever a
        // previous record set.
        holder.tvDayCount.setVisibility(View.GONE);
        holder.ivTag.setVisibility(View.GONE);
        holder.extras.flListUserBar.setVisibility(View.GONE);
        holder.extras.llCommentWrapper.setVisibility(View.GONE);
        holder.extras.llControlBar.setVisibility(View.GONE);
        // With images, only the cover frame shows: the first image url is loaded into ivCover and
        // tvTag gets the count, so three images give "共3张". The grid stays hidden in both
        // branches. getImgObjList() must return a non-null list.
        if (obj.getImgObjList().size() > 0) {
            holder.gv.setVisibility(View.GONE);
            holder.rflPicture.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(obj.getImgObjList().get(0).getUrl(), holder.ivCover);
            holder.tvTag.setText("共" + obj.getImgObjList().size() + "张");

        } else {
            holder.rflPicture.setVisibility(View.GONE);
            holder.gv.setVisibility(View.GONE);
        }
        // The adapter's listener is copied into the holder on each bind, so a listener set later
        // reaches rows as they are rebound.
        holder.clickListener = clickListener;
        // setRecord must run on every bind, because onClick reads record; without it a recycled
        // holder would open the previous row's images.
        holder.setRecord(obj);
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.iv_tag)
        ImageView ivTag;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_jc)
        TextView tvJc;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_day_count)
        TextView tvDayCount;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_follow)
        FollowButton tvFollowButton;
        @Bind(R.id.ll_habit_detail)
        LinearLayout llHabitDetail;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.rfl_picture)
        FrameLayout rflPicture;
        @Bind(R.id.gv)
        GridView gv;
        @Bind(R.id.vs_extras)
        ViewStubCompat vsExtras;
        @Bind(R.id.tv_content)
        TextView tvContent;
        View.OnClickListener clickListener = null;

        private ExtrasViewHolder extras;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must come first, because the listener calls below use the bound
            // fields.
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(this);
            ivAvatar.setOnClickListener(this);
            ivCover.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The row and the avatar also route their clicks here, but no case matches their ids,
            // so only the cover reacts.
            switch (v.getId()) {

                case R.id.iv_cover: {
                    FragmentBridgeActivity.startBigImage(v.getContext(), record.getImagePaths(), 0);
                }
                break;

            }
        }

        RecordObj record;

        /**
         * Stores the record under the tag_ex key on the avatar, the cover and the row, so code
         * that only has the clicked view can read it back with getTag(R.string.tag_ex).
         */
        public void setRecord(RecordObj obj) {
            record = obj;
            ivAvatar.setTag(R.string.tag_ex, record);
            ivCover.setTag(R.string.tag_ex, obj);
            itemView.setTag(R.string.tag_ex, obj);
        }
    }

    static class ExtrasViewHolder {

        @Bind(R.id.icon_like)
        TextView tvIconLike;
        @Bind(R.id.ll_like_count)
        LinearLayout llLikeCount;
        @Bind(R.id.ll_like_wrapper)
        LinearLayout llLikeWrapper;
        @Bind(R.id.ll_comment_bar)
        LinearLayout llCommentBar;
        @Bind(R.id.ll_comment_wrapper)
        LinearLayout llCommentWrapper;
        @Bind(R.id.ll_group_wrapper)
        LinearLayout llGroupWrapper;
        @Bind(R.id.ll_group_share)
        LinearLayout share;
        @Bind(R.id.tv_like_count)
        TextView tvLikeCount;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.iv_more)
        IconTextView ivMore;
        @Bind(R.id.fl_list_user_bar)
        FrameLayout flListUserBar;
        @Bind(R.id.ll_good_list_users_bar)
        LinearLayout llGoodListUsersBar;
        @Bind(R.id.ll_comment)
        LinearLayout llComment;
        @Bind(R.id.et_content)
        ClearableEditText etContent;
        @Bind(R.id.tv_send)
        TextView tvSend;
        @Bind(R.id.ll_control_bar)
        LinearLayout llControlBar;

        /**
         * itemView here is the root inflated from vsExtras, not the row, so the fields are bound
         * relative to it.
         */
        public ExtrasViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }
}
