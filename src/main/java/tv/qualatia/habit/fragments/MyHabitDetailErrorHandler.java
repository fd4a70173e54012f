/*
 * Error action for MyHabitDetailFragment requests that passes each Throwable unchanged to
 * onRequestError; instances come only from the create factory.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class MyHabitDetailErrorHandler implements Action1<Throwable> {
    private final MyHabitDetailFragment fragment;

    private MyHabitDetailErrorHandler(MyHabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(MyHabitDetailFragment fragment) {
        return new MyHabitDetailErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onRequestError(throwable);
    }
}
