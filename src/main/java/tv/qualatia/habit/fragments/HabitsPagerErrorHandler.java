/*
 * Error action for HabitsPagerItemFragment's list requests; it holds no state beyond the fragment
 * and passes each Throwable on unchanged.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a habits pager request's failure to the fragment's handleLoadHabitsError.
 */
final class HabitsPagerErrorHandler implements Action1<Throwable> {
    private final HabitsPagerItemFragment fragment;

    private HabitsPagerErrorHandler(HabitsPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static Action1<Throwable> create(HabitsPagerItemFragment fragment) {
        return new HabitsPagerErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.handleLoadHabitsError(throwable);
    }
}
