/*
 * Holds one chat list row and binds its avatar and text views through ButterKnife. A click on the
 * row tags the view with the holder's user, message and name, then passes the view to
 * clickListener, so the listener reads the row's data from those tags rather than from the holder.
 */
package tv.qualatia.habit.holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.objs.MessageObj;
import tv.qualatia.habit.api.models.objs.UserObj;

public class ChatListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public CircleImageView ivAvatar;

    @Bind(R.id.tv_name)
    public TextView tvName;

    @Bind(R.id.tv_message)
    public TextView tvMessage;

    @Bind(R.id.tv_time)
    public TextView tvTime;

    @Bind(R.id.tv_unread)
    public TextView tvUnread;

    public UserObj user;

    public MessageObj message;

    /**
     * Starts empty, so an unset name reaches the listener as "" rather than null.
     */
    public String name = "";

    public View.OnClickListener clickListener;

    public ChatListItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * The tags are set before forwarding so the listener can read them. With no clickListener set,
     * the tags are still written and nothing else happens.
     */
    @Override
    public void onClick(View v) {
        v.setTag(R.string.tag_ex, user);
        v.setTag(R.string.tag, message);
        v.setTag(R.id.tv_name, name);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * The parent is passed only for layout parameters, with attachToRoot false, because
     * RecyclerView attaches the row itself.
     */
    public static ChatListItemHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ChatListItemHolder(layoutInflater.inflate(R.layout.item_contact_chat, viewGroup,
                false));
    }
}
