/*
 * Lists MessageObj entries in a RecyclerView using the chat list row holder. Each bind re-sorts
 * the message list newest-first by getTime. It then shows the content, sender name, time and
 * avatar, and stores the message, sender name and click listener on the holder.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.MessageObj;
import tv.qualatia.habit.holders.ChatListItemHolder;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;

public class ChatMessageAdapter extends BaseHeaderFooterAdapter<MessageObj> {

    private class MessageTimeComparator implements Comparator<MessageObj>
    {

        @Override
        public int compare(MessageObj lhs, MessageObj rhs) {
            return compareByTime(lhs,rhs);
        }


        /**
         * The swapped arguments give descending time: 50 and 80 yield Long.compare(80, 50) = 1,
         * placing the 50 message after the 80 one.
         */
        public int compareByTime(MessageObj c1, MessageObj c2) {
            return Long.compare(c2.getTime(), c1.getTime());
        }
    }

    private List<MessageObj> messages=new ArrayList<MessageObj>();
    private View.OnClickListener clickListener=null;

    public ChatMessageAdapter(Context context, List<MessageObj> items) {
        super(context, items);

        this.messages=items;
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
        // This in-place sort runs on every bind, so position is resolved against the newest-first
        // order.
        Collections.sort(messages, new MessageTimeComparator());
        MessageObj message= messages.get(position);
        h.message=message;
        h.tvMessage.setText(message.getContent());

        h.tvName.setText(message.getUserInfo().getUserName());
        // The holder keeps the sender name as a plain string next to the message. getUserInfo must
        // be non-null here.
        h.name=message.getUserInfo().getUserName();
        // The time is written only for messages whose content is non-null.
        if (message.getContent() != null) {
            h.tvTime.setText(DateUtils.formatTime(message.getTime()));
        }

        String url=message.getUserInfo().getAvatar();
        // An avatar url with text before "http" is trimmed to start at the first "http". A url
        // with no "http" anywhere is kept as it is.
        if(url.indexOf("http") > 0)
        {
            url=url.substring(url.indexOf("http"));
        }

        ImageLoader.displayImage(url, h.ivAvatar);
        h.clickListener = clickListener;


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
