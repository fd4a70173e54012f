/*
 * Lists members in a RecyclerView with header/footer support and shows an avatar, a user name, an
 * attention count and a fan count for each MemberObj. One outside listener is copied into each
 * holder when it is bound. On a click the holder tags the clicked view with its member under
 * tag_ex before it calls the listener, so the listener reads the member from the view. The follow
 * button is hidden on every bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.MemberObj;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.FollowButton;

public class MemberAdapter extends BaseHeaderFooterAdapter<MemberObj> {

    private View.OnClickListener clickListener;

    /**
     * These hold the holder and member bound most recently, and onBindContentViewHolder overwrites
     * both on every call, so they only ever point at the last bound row.
     */
    private ViewHolder holder;

    private MemberObj member;

    public MemberAdapter(Context context, List<MemberObj> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_following, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (ViewHolder) holder;
        member = getItem(position);
        // The holder keeps its own member reference because onClick runs later, after the adapter
        // fields have moved on to other rows.
        this.holder.member = member;
        this.holder.name.setText(member.getUserInfo().getUserName());
        ImageLoader.loadImage(member.getUserInfo().getAvatar(), this.holder.ivAvatar);
        // The counts go through %s, so each count's string form is shown after its label.
        this.holder.attention.setText(String.format("关注：%s", member.getAttentionCount()));
        this.holder.fan.setText(String.format("粉丝：%s", member.getFansCount()));
        this.holder.clickListener = clickListener;
        this.holder.tvFollow.setVisibility(View.GONE);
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

        /**
         * This is set on each bind, and onClick tags the clicked view with it.
         */
        MemberObj member;
        View.OnClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(clickListener != null){
                // The tag is set only when a listener exists and just before the call, so it
                // always matches the member this holder currently shows.
                v.setTag(R.string.tag_ex, member);
                clickListener.onClick(v);
            }
        }

    }
}
