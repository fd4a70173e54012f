package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a habits pager request's failure to the fragment's handleLoadHabitsError.
 */
final class HabitsPagerErrorHandler implements Action1 {
    private final HabitsPagerItemFragment fragment;

    private HabitsPagerErrorHandler(HabitsPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HabitsPagerItemFragment fragment) {
        return new HabitsPagerErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.handleLoadHabitsError((Throwable) throwable);
    }
}
