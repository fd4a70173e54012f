package tv.qualatia.habit.chat.adapter;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
    private static final LoadErrorAction INSTANCE = new LoadErrorAction();

    private LoadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // Shared stateless instance; the item must be a Throwable.
        ChatMessageAdapter.onLoadError((Throwable) object);
    }
}
