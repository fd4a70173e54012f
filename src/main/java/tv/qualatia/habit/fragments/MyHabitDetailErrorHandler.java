package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a habit detail request's failure to the fragment's onRequestError.
 */
final class MyHabitDetailErrorHandler implements Action1 {
    private final MyHabitDetailFragment fragment;

    private MyHabitDetailErrorHandler(MyHabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MyHabitDetailFragment fragment) {
        return new MyHabitDetailErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.onRequestError((Throwable) throwable);
    }
}
