package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a settings request's failure to the fragment's onRequestError.
 */
final class HabitSettingsErrorHandler implements Action1 {
    private final HabitSettingsFragment fragment;

    private HabitSettingsErrorHandler(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HabitSettingsFragment fragment) {
        return new HabitSettingsErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.handleCreateHabitError((Throwable) throwable);
    }
}
