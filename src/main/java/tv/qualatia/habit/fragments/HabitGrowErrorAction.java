/*
 * Error callback for growth info requests that holds the grow fragment so each failure can reach
 * it; the action keeps no other state and does no retry.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Growth info failures go only to the grow fragment's logGrowError.
 */
final class HabitGrowErrorAction implements Action1<Throwable> {

    private final HabitGrowFragment fragment;

    private HabitGrowErrorAction(HabitGrowFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitGrowFragment fragment) {
        return new HabitGrowErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logGrowError(throwable);
    }
}
