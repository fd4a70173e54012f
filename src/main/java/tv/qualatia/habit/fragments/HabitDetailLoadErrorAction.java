/*
 * Error callback that passes each Throwable unchanged to the detail fragment's logSignInError and
 * keeps no state other than that fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitDetailLoadErrorAction implements Action1<Throwable> {

    private final HabitDetailFragment fragment;

    private HabitDetailLoadErrorAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitDetailFragment fragment) {
        return new HabitDetailLoadErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.logSignInError(throwable);
    }
}
