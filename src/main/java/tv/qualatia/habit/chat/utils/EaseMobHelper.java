package tv.qualatia.habit.chat.utils;

import android.app.Application;
import android.content.Context;

/**
 * 环信: initialises the chat SDK once, from App.onCreate.
 */
public class EaseMobHelper {

    public static void init(Context context) {
        ChatHelper.initEaseMob((Application) context.getApplicationContext());
    }
}
