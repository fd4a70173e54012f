/*
 * Error action for an RxJava subscription in HabitSettingsFragment; it keeps a single fragment
 * reference and passes each Throwable on unchanged.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a settings request's failure to the fragment's handleCreateHabitError.
 */
final class HabitSettingsErrorHandler implements Action1<Throwable> {
    private final HabitSettingsFragment fragment;

    private HabitSettingsErrorHandler(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returned as Action1 so callers depend only on the RxJava type.
     */
    public static Action1<Throwable> create(HabitSettingsFragment fragment) {
        return new HabitSettingsErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.handleCreateHabitError(throwable);
    }
}
