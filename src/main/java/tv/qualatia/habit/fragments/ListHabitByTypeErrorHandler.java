/*
 * Error action for ListHabitByTypeFragment requests; it passes each Throwable unchanged to the
 * fragment's onRequestError, and the factory is the only way to build one.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ListHabitByTypeErrorHandler implements Action1<Throwable> {
    private final ListHabitByTypeFragment fragment;

    private ListHabitByTypeErrorHandler(ListHabitByTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(ListHabitByTypeFragment fragment) {
        return new ListHabitByTypeErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onRequestError(throwable);
    }
}
