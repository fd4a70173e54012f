/*
 * Lists users in a RecyclerView with the item_users row. Binding shows each user's name and
 * avatar, hides the follow button, and hands the row the user and the adapter's click listener. A
 * row click tags the clicked view with the user under the R.string.tag_ex key before calling that
 * listener, so the listener can read the user from the tag.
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
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.FollowButton;

public class UserAdapter extends BaseHeaderFooterAdapter<UserObj> {
    private View.OnClickListener clickListener;
    /**
     * These two fields hold only the most recently bound user and holder, and each bind overwrites
     * them.
     */
    private UserObj user;
    private ViewHolder holder;

    public UserAdapter(Context context, List<UserObj> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_users, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = (ViewHolder) holder;
        user = getItem(position);
        this.holder.user = user;
        this.holder.name.setText(user.getUserName());
        ImageLoader.displayImage(user.getAvatar(), this.holder.ivAvatar);
        this.holder.clickListener = clickListener;
        this.holder.tvFollow.setVisibility(View.GONE);
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The whole row is its own click target. The clickListener and user fields are set on each
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tv_follow)
        FollowButton tvFollow;
        View.OnClickListener clickListener;
        UserObj user;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, a click does nothing. Otherwise the user is attached as a tag
            // first, so it is present when the listener runs.
            if (clickListener != null) {
                v.setTag(R.string.tag_ex, user);
                clickListener.onClick(v);
            }

        }
    }
}
