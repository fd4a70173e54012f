package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a by-type habit request's failure to the fragment's onRequestError.
 */
final class ListHabitByTypeErrorHandler implements Action1 {
    private final ListHabitByTypeFragment fragment;

    private ListHabitByTypeErrorHandler(ListHabitByTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ListHabitByTypeFragment fragment) {
        return new ListHabitByTypeErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.onRequestError((Throwable) throwable);
    }
}
