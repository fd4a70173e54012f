/*
 * Error callback for the habit settings query; each Throwable goes unchanged to
 * handleQueryHabitSetInfoError on the settings fragment, which handles the failure.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitSettingsErrorAction implements Action1<Throwable> {

    private final HabitSettingsFragment fragment;

    private HabitSettingsErrorAction(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitSettingsFragment fragment) {
        return new HabitSettingsErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.handleQueryHabitSetInfoError(throwable);
    }
}
