package tv.qualatia.habit.chat.sdk.core;

import android.content.Context;

/**
 * Holds the application context for the chat parts that have no context of their own.
 */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    private Context appContext;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public Context getAppContext() {
        return appContext;
    }
}
