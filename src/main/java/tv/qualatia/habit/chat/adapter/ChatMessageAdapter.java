package tv.qualatia.habit.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;

import java.util.Timer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.chat.image.ChatImageTask;
import tv.qualatia.habit.chat.utils.ImagePathUtils;
import tv.qualatia.habit.chat.utils.SmileUtils;
import tv.qualatia.habit.chat.utils.UserDisplayHelper;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * The messages of one conversation, oldest first, for the chat screen's list. A sent message shows
 * its progress until it is delivered or fails.
 */
public class ChatMessageAdapter extends BaseAdapter {

    Activity activity;
    Context chatActivity;
    EMConversation conversation;
    EMMessage[] messages = new EMMessage[0];
    private final Handler handler = new ChatAdapterHandler(this);

    public ChatMessageAdapter(Activity activity, String chatId, EMConversation.EMConversationType type) {
        this.activity = activity;
        this.chatActivity = activity;
        this.conversation = EMChatManager.getInstance().getConversationByType(chatId, type);
    }

    /**
     * Reads the conversation again and shows its newest message.
     */
    public void loadChatData() {
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
    }

    /**
     * Reads the conversation again where the list stands.
     */
    public void refreshChatData() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return messages[position].direct == EMMessage.Direct.SEND ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages[position];
        boolean sent = message.direct == EMMessage.Direct.SEND;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    sent ? R.layout.item_chat_sent : R.layout.item_chat_received, parent, false);
            convertView.setTag(new MessageHolder(convertView));
        }
        MessageHolder holder = (MessageHolder) convertView.getTag();
        holder.time.setText(DateUtils.formatTime(message.getMsgTime()));
        bindSender(holder, message, sent);
        bindContent(holder, message, position);

        holder.progressBar.setVisibility(View.GONE);
        holder.progressText.setVisibility(View.GONE);
        holder.sendFailIcon.setVisibility(sent && message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        if (sent && (message.status == EMMessage.Status.INPROGRESS || message.status == EMMessage.Status.CREATE)) {
            Timer timer = new Timer();
            timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, 300);
        }
        return convertView;
    }

    private void bindSender(MessageHolder holder, EMMessage message, boolean sent) {
        holder.avatar.setOnClickListener(null);
        if (sent) {
            holder.name.setVisibility(View.GONE);
            ImageLoader.load(SessionUtils.getAvatar(), holder.avatar);
            return;
        }
        ApiClientHolder.getInstance().getApi().getUserInfo(Integer.valueOf(message.getFrom()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AvatarLoadAction.create(holder.avatar), LoadErrorAction.instance());
        // In a group the sender's name shows, and the avatar opens a chat with the sender.
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            UserDisplayHelper.loadUserName(message.getFrom(), holder.name);
            holder.avatar.setOnClickListener(new ChatItemClickListener(this, message.getFrom()));
        }
    }

    private void bindContent(MessageHolder holder, EMMessage message, int position) {
        holder.content.setOnClickListener(null);
        holder.content.setOnLongClickListener(null);
        boolean picture = message.getType() == EMMessage.Type.IMAGE;
        holder.content.setVisibility(picture ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(picture ? View.VISIBLE : View.GONE);
        holder.content.setText(SmileUtils.getText(activity, message));
        switch (message.getType()) {
            case IMAGE:
                FileMessageBody image = (FileMessageBody) message.getBody();
                String remote = image.getRemoteUrl() == null ? image.getFileName() : image.getRemoteUrl();
                new ChatImageTask().execute(ImagePathUtils.getThumbnailPath(remote), image.getLocalUrl(),
                        image.getRemoteUrl(), message.getChatType(), holder.image, activity, message);
                break;
            case VIDEO:
                holder.content.setOnLongClickListener(new VideoLongClickListener(this, position));
                break;
            case VOICE:
                holder.content.setOnLongClickListener(new VoiceLongClickListener(this, position));
                break;
            case FILE:
                FileMessageBody file = (FileMessageBody) message.getBody();
                holder.content.setText(SmileUtils.getText(activity, message) + file.getFileName());
                holder.content.setOnClickListener(new FileClickListener(this, file.getLocalUrl(), message));
                break;
            default:
                holder.content.setOnLongClickListener(new MessageLongClickListener(this));
                break;
        }
    }

    static void onAvatarLoaded(ImageView avatarView, MineInfoResponse response) {
        ImageLoader.load(response.getUserInfo().getAvatar(), avatarView);
    }

    static void onLoadError(Throwable e) {
        Log.e("ChatMessageAdapter", "avatar", e);
    }

    public static class MessageHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView content;
        ImageView image;
        ProgressBar progressBar;
        TextView progressText;
        ImageView sendFailIcon;

        MessageHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            name = (TextView) view.findViewById(R.id.tv_name);
            time = (TextView) view.findViewById(R.id.tv_time);
            content = (TextView) view.findViewById(R.id.tv_message);
            image = (ImageView) view.findViewById(R.id.iv_image);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
            progressText = (TextView) view.findViewById(R.id.tv_progress);
            sendFailIcon = (ImageView) view.findViewById(R.id.iv_fail);
        }
    }
}
