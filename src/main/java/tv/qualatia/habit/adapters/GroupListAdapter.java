/*
 * Shows group chats in a RecyclerView, each row pairing an EMGroup with its EMConversation and
 * reusing the chat list row holder. Binding sets the fixed group icon and the group name, plus the
 * last message preview and time when there is one. It also stores the group id and the adapter's
 * click listener on the holder. Rows follow the order of the list given to the constructor, since
 * nothing here sorts them.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.chat.utils.SmileUtils;
import tv.qualatia.habit.holders.ChatListItemHolder;
import tv.qualatia.habit.utils.DateUtils;

public class GroupListAdapter extends BaseHeaderFooterAdapter<GroupListAdapter.GroupListItem>
{

    /**
     * Both fields must be non-null by bind time: the group gives the name and id, and the
     * conversation gives the preview and time.
     */
    public static class GroupListItem
    {
        public EMGroup group;
        public EMConversation conversation;
    }

    private View.OnClickListener clickListener;


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType)
    {
        return createGroupHolder(parent,viewType);
    }

    public GroupListAdapter(Context context, List<GroupListItem> items)
    {
        super(context, items);
    }

    public void setOnClickListener(View.OnClickListener l)
    {
        this.clickListener=l;
    }
    /**
     * viewType is ignored, so every content row gets the same holder type.
     */
    public ChatListItemHolder createGroupHolder(ViewGroup parent, int viewType)
    {
        return ChatListItemHolder.create(inflater,parent);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListItemHolder h=(ChatListItemHolder)holder;
        // Every group row shows the same bundled group icon, set again on each bind.
        h.ivAvatar.setImageResource(R.drawable.group_icon);
        EMGroup group=getItem(position).group;
        EMConversation conversation=getItem(position).conversation;
        // A conversation with no last message shows empty text and time, so a recycled row does
        // not keep another group's preview.
        if (conversation.getLastMessage() != null)
        {
            Spannable span = SmileUtils.getText(context, conversation.getLastMessage());
            h.tvMessage.setText(span);
        }
        else
        {
            h.tvMessage.setText("");
        }

        h.tvName.setText(group.getGroupName());
        if(conversation.getLastMessage()!=null)
        h.tvTime.setText(DateUtils.formatTime(conversation.getLastMessage().getMsgTime()));
        else
        h.tvTime.setText("");

        // The holder's name field carries the group id, not the display name shown in tvName.
        h.name=group.getGroupId();
        h.clickListener =clickListener;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }
}
