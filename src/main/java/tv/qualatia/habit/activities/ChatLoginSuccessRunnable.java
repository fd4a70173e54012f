/*
 * Runnable posted to the UI thread after chat login succeeds; run just calls the callback's
 * showChatLoginSuccess, which loads chat data and shows a toast.
 */
package tv.qualatia.habit.activities;

final class ChatLoginSuccessRunnable implements Runnable {

    private final ChatLoginCallback callback;

    private ChatLoginSuccessRunnable(ChatLoginCallback callback) {

        this.callback = callback;
    }

    public static Runnable create(ChatLoginCallback callback) {

        return new ChatLoginSuccessRunnable(callback);
    }

    @Override
    public void run() {

        callback.showChatLoginSuccess();
    }
}
