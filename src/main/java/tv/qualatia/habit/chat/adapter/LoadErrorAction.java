/*
 * Rx error callback that passes every load failure to ChatMessageAdapter.onLoadError; instance()
 * returns the one object that all callers share.
 */
package tv.qualatia.habit.chat.adapter;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
    private static final LoadErrorAction INSTANCE = new LoadErrorAction();

    private LoadErrorAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        // Shared stateless instance.
        ChatMessageAdapter.onLoadError(throwable);
    }
}
