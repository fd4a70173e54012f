/*
 * Error callback that passes each Throwable to the habit fragment's logError; HabitLoadErrorAction
 * targets logHabitsError instead.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitErrorAction implements Action1<Throwable> {

    private final HabitFragment fragment;

    private HabitErrorAction(HabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitFragment fragment) {
        return new HabitErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logError(throwable);
    }
}
