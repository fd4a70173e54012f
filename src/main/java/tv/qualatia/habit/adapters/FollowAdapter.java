/*
 * Shows a list of FollowerObj rows with avatar, name, attention and fan counts and a follow
 * button, building on BaseHeaderFooterAdapter, which supplies inflater and getItem.
 * onBindContentViewHolder fills a holder and gives its follow button a listener that posts a
 * FollowerEntry on the default EventBus. Taps elsewhere on the row go through the holder's onClick
 * to the listener set by setClickListener, with the follower attached as a tag. That listener is
 * copied into a holder at bind time, so setClickListener reaches only rows bound after the call.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.FollowerObj;
import tv.qualatia.habit.events.FollowerEntry;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.FollowButton;

public class FollowAdapter extends BaseHeaderFooterAdapter<FollowerObj> {

    /**
     * follower and holder hold only the row bound last; each bind overwrites them.
     */
    private FollowerObj follower;
    private View.OnClickListener clickListener;

    private ViewHolder holder;

    public FollowAdapter(Context context, List<FollowerObj> friends) {
        super(context, friends);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_following, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        this.holder = (ViewHolder) holder;
        this.follower = getItem(position);
        this.holder.follower = follower;
        this.holder.name.setText(follower.getUserInfo().getUserName());
        ImageLoader.load(follower.getUserInfo().getAvatar(), this.holder.ivAvatar);
        this.holder.attention.setText(String.format("关注：%s", follower.getAttentionCount()));
        this.holder.fan.setText(String.format("粉丝：%s", follower.getFansCount()));

        // State 1 (the server's "following") shows the button as following; every other value
        // shows it as not following.
        switch (follower.getState()) {
            case 1:
                this.holder.tvFollow.setFollowing(true);
                break;
            default:
                this.holder.tvFollow.setFollowing(false);
                break;
        }

        // This replaces the listener the holder set on tvFollow in its constructor, so follow taps
        // post an event instead of reaching clickListener; position is captured at bind time, e.g.
        // a row bound at 3 posts 3 even if items shift before the tap.
        this.holder.tvFollow.setOnClickListener(v -> postFollowEvent(position, v));

        this.holder.clickListener = clickListener;
    }

    /**
     * Looks the item up again through getItem at tap time, so subscribers get both the position
     * and the item currently at it.
     */
    void postFollowEvent(int poition, View view) {
        EventBus.getDefault().post(new FollowerEntry(poition, getItem(poition)));
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.attention)
        TextView attention;
        @Bind(R.id.fan)
        TextView fan;
        @Bind(R.id.tv_follow)
        FollowButton tvFollow;

        FollowerObj follower;
        View.OnClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            tvFollow.setOnClickListener(this);
        }

        /**
         * Runs for taps on the row itself; the follower is stored under tag_ex on the tapped view
         * so one shared listener can tell rows apart, and without a listener the tap is ignored.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                v.setTag(R.string.tag_ex, follower);
                clickListener.onClick(v);
            }
        }
    }
}
