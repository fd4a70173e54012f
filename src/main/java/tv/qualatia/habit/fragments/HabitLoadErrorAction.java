package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Habit load failures go to logHabitsError. HabitErrorAction uses logError instead, so pick the
 * action by its target.
 */
final class HabitLoadErrorAction implements Action1<Throwable> {

    private final HabitFragment fragment;

    private HabitLoadErrorAction(HabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitFragment fragment) {
        return new HabitLoadErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logHabitsError(throwable);
    }
}
