/*
 * Error callback for the rank list request that holds the rank fragment and hands it each failure;
 * nothing is retried or shown by this class.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Rank list failures go only to the rank fragment's logRankError.
 */
final class HabitRankErrorAction implements Action1<Throwable> {

    private final HabitRankFragment fragment;

    private HabitRankErrorAction(HabitRankFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitRankFragment fragment) {
        return new HabitRankErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logRankError(throwable);
    }
}
