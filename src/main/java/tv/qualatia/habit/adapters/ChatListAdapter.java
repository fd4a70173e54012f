/*
 * Shows chat conversations in a RecyclerView. Each row pairs an EMConversation with the UserObj it
 * is held with. On every bind the adapter re-sorts its list newest-first by last message time. It
 * then fills a ChatListItemHolder with the SmileUtils-rendered last message, the user's name and
 * avatar, an unread badge and the formatted time. The listener from setOnClickListener is copied
 * into each holder at bind time, so rows already bound keep whatever listener they had.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.utils.SmileUtils;
import tv.qualatia.habit.holders.ChatListItemHolder;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;

public class ChatListAdapter extends BaseHeaderFooterAdapter<ChatListAdapter.ConversationItem> {



    /**
     * One row's data: the conversation supplies message, unread count and time, and the user
     * supplies name and avatar. Both must be non-null when the row is bound.
     */
    public static class ConversationItem
    {
        public EMConversation conversation;
        public UserObj user;
    }
    private class ConversationTimeComparator implements Comparator<ConversationItem>
    {

        @Override
        public int compare(ConversationItem lhs, ConversationItem rhs) {
            return compareByLastMessageTime(lhs,rhs);
        }


        /**
         * Orders by last message time, newest first, because the arguments are swapped: times 100
         * and 200 give Long.compare(200, 100) = 1, so the 100 item sorts after the 200 one.
         */
        public int compareByLastMessageTime(ConversationItem c1, ConversationItem c2) {
            return Long.compare(c2.conversation.getLastMessage().getMsgTime(), c1.conversation.getLastMessage().getMsgTime());
        }
    }

    private List<ConversationItem> conversations=new ArrayList<ConversationItem>();
    private View.OnClickListener clickListener=null;

    public ChatListAdapter(Context context, List<ConversationItem> items) {
        super(context, items);

        this.conversations=items;
    }

    public void setOnClickListener(View.OnClickListener l)
    {
        this.clickListener=l;
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return ChatListItemHolder.create(inflater,  parent);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListItemHolder h=(ChatListItemHolder)holder;
        // Sorts the list in place before the lookup, so position indexes the newest-first order.
        Collections.sort(conversations, new ConversationTimeComparator());
        ConversationItem conversationItem= conversations.get(position);
        Spannable span = SmileUtils.getText(context, conversationItem.conversation.getLastMessage());
        h.tvMessage.setText(span);

        h.tvName.setText(conversationItem.user.getUserName());
        h.user=conversationItem.user;
        // The badge shows the count only when it is positive. Otherwise it is hidden, so a
        // recycled row does not keep an earlier count.
        if(conversationItem.conversation.getUnreadMsgCount()>0)
        {
            h.tvUnread.setVisibility(View.VISIBLE);
            h.tvUnread.setText(""+conversationItem.conversation.getUnreadMsgCount());

        }
        else
        {
            h.tvUnread.setVisibility(View.GONE);
        }
        if (conversationItem.conversation.getLastMessage() != null) {
            h.tvTime.setText(DateUtils.formatTime(conversationItem.conversation.getLastMessage().getMsgTime()));
        }
        ImageLoader.displayImage(conversationItem.user.getAvatar(),h.ivAvatar);
        h.clickListener=clickListener;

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
