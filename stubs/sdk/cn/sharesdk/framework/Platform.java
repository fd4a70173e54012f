package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform. There is no provider to sign in at: the platform account is
 * the one put into getDb() (PlatformDb.put). showUser hands that account back as signed in, or
 * reports an error when none was given; share reports the shared content back as done. Results go
 * to the listener on the calling thread.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context) {
        db = new PlatformDb(context, getName());
    }

    public abstract String getName();

    /**
     * Throws when the platform's client app, needed for this action, is not installed.
     */
    protected void checkClient() throws Throwable {
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        db.setValid(false);
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        try {
            // Sign-in through the platform's app (SSO) needs that app.
            if (!ssoDisabled) {
                checkClient();
            }
        } catch (Throwable t) {
            listener.onError(this, ACTION_USER_INFOR, t);
            return;
        }
        if (db.getUserId() == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no " + getName() + " account"));
            return;
        }
        db.setValid(true);
        listener.onComplete(this, ACTION_USER_INFOR, db.getUserInfo());
    }

    public void share(ShareParams params) {
        try {
            checkClient();
        } catch (Throwable t) {
            listener.onError(this, ACTION_SHARE, t);
            return;
        }
        listener.onComplete(this, ACTION_SHARE, new HashMap<>(params.values));
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }
}
