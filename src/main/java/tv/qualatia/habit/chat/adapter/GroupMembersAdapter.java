/*
 * List adapter for a group's members in which the first two positions are add and remove tiles and
 * every later position is a member; rows are reused through a ViewHolder kept in each view's tag.
 */
package tv.qualatia.habit.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseListAdapter;
import tv.qualatia.habit.chat.utils.UserDisplayHelper;

public class GroupMembersAdapter extends BaseListAdapter<String> {

    public GroupMembersAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is cast to a username, but only rows of type 3 use it.
        final String username = (String) getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_member, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position 0 shows the add-user icon and position 1 the subtract-user icon, both with the
        // name hidden but still taking space; a position such as 5 loads that member's name and
        // avatar.
        switch (getItemViewType(position)) {
            case 1:
            case 2:
                holder.tvName.setVisibility(View.INVISIBLE);
                int resId;
                if (position == 0) {
                    resId = R.drawable.ic_group_add_user;
                } else {
                    resId = R.drawable.ic_group_subtract_user;
                }
                holder.ivAvatar.setImageResource(resId);
                break;
            case 3:
                holder.tvName.setVisibility(View.VISIBLE);
                UserDisplayHelper.loadUserName(username, holder.tvName);
                UserDisplayHelper.loadAvatar(username, holder.ivAvatar);
                break;
        }

        return convertView;
    }

    /**
     * Position 0 maps to type 1, position 1 to type 2 and every other position to type 3.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 :
                (position == 1 ? 2 : 3);
    }

    /**
     * Android needs each view type to be below this count, so 4 keeps type 3 valid; type 0 is
     * never returned.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Holds the avatar and name views of one row, which ButterKnife binds from that row's view.
     */
    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
