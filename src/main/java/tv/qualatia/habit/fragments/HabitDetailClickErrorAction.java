/*
 * Error callback for requests started from detail-screen clicks; each Throwable goes to the
 * fragment's logClickError, and nothing else is done here.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitDetailClickErrorAction implements Action1<Throwable> {

    private final HabitDetailFragment fragment;

    private HabitDetailClickErrorAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitDetailFragment fragment) {
        return new HabitDetailClickErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logClickError(throwable);
    }
}
