/*
 * Holds the title, text, two image paths and link of the last request in fields, then hands them
 * to the ShareSDK platform chosen in shareTo. The direct methods call shareTo at once without
 * showing the dialog, while share shows it and onClick picks the platform from the button tapped.
 * The dialog is the action listener of every platform it shares to, so ShareSDK's results come
 * back here and each ends in a toast.
 */
package tv.qualatia.habit.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.friends.WechatClientNotExistException;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import tv.qualatia.habit.R;
import tv.qualatia.habit.events.IdHolder;

/**
 * Shares a text with a link through ShareSDK: straight to one platform (shareToWechat,
 * shareToQq), or from this dialog's platform list (share). For the owner of a record the dialog
 * also offers to delete it, which posts an IdHolder with the record id. Results show as toasts.
 */
public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {
    /**
     * Bound to the main looper, so toasts posted through it run on the UI thread whichever thread
     * reported the result.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String title;
    private String text;
    private String iconPath;
    private String imagePath;
    private String url;
    /**
     * Set only by share; the delete button posts whatever value it holds.
     */
    private int recordId;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        // ShareSDK is set up here, before shareTo calls getPlatform.
        ShareSDK.initSDK(context);
        // Every button, cancel included, reports to onClick.
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * iconPath goes with the share to WeChat and QQ, imagePath with the share to Sina Weibo.
     */
    public void setShareContent(String title, String text, String iconPath, String imagePath, String url) {
        // Only stores the content; nothing is shared until shareTo runs.
        this.title = title;
        this.text = text;
        this.iconPath = iconPath;
        this.imagePath = imagePath;
        this.url = url;
    }

    public void shareToWechat(String title, String text, String iconPath, String imagePath, String url) {
        setShareContent(title, text, iconPath, imagePath, url);
        // Shares straight away, without the platform list.
        shareTo(Wechat.NAME);
    }

    public void shareToQq(String title, String text, String iconPath, String imagePath, String url) {
        setShareContent(title, text, iconPath, imagePath, url);
        shareTo(QQ.NAME);
    }

    /**
     * Shows the platform list; isMe adds the delete action for the record.
     */
    public void share(boolean isMe, int recordId, String title, String text, String iconPath, String imagePath, String url) {
        setShareContent(title, text, iconPath, imagePath, url);
        this.recordId = recordId;
        // The delete view is hidden, not removed, so a later share with isMe true shows it again.
        findViewById(R.id.tv_delete).setVisibility(isMe ? View.VISIBLE : View.GONE);
        show();
    }

    private void shareTo(String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        // Sina Weibo gets imagePath and every other platform gets iconPath, so QZone also receives
        // the icon.
        params.setImagePath(SinaWeibo.NAME.equals(platformName) ? imagePath : iconPath);
        params.setUrl(url);
        Platform platform = ShareSDK.getPlatform(platformName);
        // This share's result comes back to onComplete, onError or onCancel below.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before any action, so cancel, which has no case, only closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareTo(Wechat.NAME);
                break;
            case R.id.tv_share_qq:
                shareTo(QQ.NAME);
                break;
            case R.id.tv_share_qzone:
                shareTo(QZone.NAME);
                break;
            case R.id.tv_share_weibo:
                shareTo(SinaWeibo.NAME);
                break;
            case R.id.tv_delete:
                // Only the id is posted; removing the record is left to subscribers of IdHolder.
                EventBus.getDefault().post(new IdHolder(recordId));
                break;
        }
    }

    // ShareSDK may report on any thread; the toasts are shown on the main thread.
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        toast(getContext().getString(R.string.share_completed));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // A missing WeChat client gets its own message; any other failure gets the generic one.
        toast(getContext().getString(t instanceof WechatClientNotExistException
                ? R.string.wechat_client_inavailable : R.string.share_failed));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast(getContext().getString(R.string.share_canceled));
    }

    private void toast(String message) {
        // The posted lambda captures message, so each toast shows its own text.
        mainHandler.post(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
