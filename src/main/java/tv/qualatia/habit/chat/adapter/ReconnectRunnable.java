/*
 * Shared Runnable that calls LoginCallback.reconnectChat when run; it has no state, so one
 * instance serves every post.
 */
package tv.qualatia.habit.chat.adapter;

final class ReconnectRunnable implements Runnable {
    private static final ReconnectRunnable INSTANCE = new ReconnectRunnable();

    private ReconnectRunnable() {
    }

    public static Runnable instance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        LoginCallback.reconnectChat();
    }
}
