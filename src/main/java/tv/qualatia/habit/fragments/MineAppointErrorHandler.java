/*
 * Error action for MineAppointFragment requests that sends each Throwable to the fragment's
 * onRequestError; instances come only from the create factory.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class MineAppointErrorHandler implements Action1<Throwable> {
    private final MineAppointFragment fragment;

    private MineAppointErrorHandler(MineAppointFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(MineAppointFragment fragment) {
        return new MineAppointErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onRequestError(throwable);
    }
}
