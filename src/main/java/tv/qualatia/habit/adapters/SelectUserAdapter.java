/*
 * Lists users in a RecyclerView with header/footer support and lets the user tick any number of
 * them. The adapter owns one set of checked users and hands that same set to every holder it
 * creates. Clicks add or remove the holder's user, and binding reads membership back, so check
 * marks follow the users rather than the recycled rows. After each click the holder itself is
 * posted on the default EventBus as a UserItem, so subscribers can read its user, its state and
 * its position.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.events.UserItem;

public class SelectUserAdapter extends BaseHeaderFooterAdapter<UserObj> {

    /**
     * As a HashSet, membership is decided by UserObj's equals and hashCode.
     */
    private final Set<UserObj> checkedUsers = new HashSet<>();

    public SelectUserAdapter(Context context, List<UserObj> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_user, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        // Because the set is shared, a click in any holder updates the adapter's selection
        // directly.
        viewHolder.checkedUsers = checkedUsers;
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.user = getItem(position);
        viewHolder.tvName.setText(viewHolder.user.getUserName());
        Glide.with(context).load(viewHolder.user.getAvatar()).into(viewHolder.ivAvatar);
        // The check state is the bound user's, which only clicks change, so a recycled holder
        // does not carry another user's.
        viewHolder.checked = checkedUsers.contains(viewHolder.user);
        if(viewHolder.checked) {
            viewHolder.cbCheckBox.setChecked(true);
        } else {
            viewHolder.cbCheckBox.setChecked(false);
        }
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, UserItem {

        @Bind(R.id.cb_check_box)
        AppCompatCheckBox cbCheckBox;

        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;

        @Bind(R.id.tv_name)
        TextView tvName;

        UserObj user;
        /**
         * isChecked reports this value, which each bind sets from the shared set and each click
         * flips.
         */
        boolean checked = false;
        Set<UserObj> checkedUsers;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public UserObj getUser() {
            return user;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }
        @Override
        public Integer getCount() {
            // Reports the holder's layout position in the RecyclerView rather than an index it
            // keeps itself.
            return getLayoutPosition();
        }

        // toggles the check box and posts this holder as the selection change event
        @Override
        public void onClick(View v) {
            // The new state is the inverse of what the box shows, so a tap anywhere on the row
            // flips it; for example, an unchecked box becomes checked and its user is added to the
            // set.
            checked = !cbCheckBox.isChecked();
            cbCheckBox.setChecked(checked);
            if (checked) {
                checkedUsers.add(user);
            } else {
                checkedUsers.remove(user);
            }
            // The event is the holder itself, so a subscriber that reads it later sees whatever
            // user the holder has been bound to since.
            EventBus.getDefault().post(this);
        }
    }
}
