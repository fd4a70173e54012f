/*
 * Shared, stateless error callback that passes failures to the detail fragment's static
 * ignoreError; because it holds no fragment, one instance serves every subscription.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitDetailDefaultErrorAction implements Action1<Throwable> {
    private static final HabitDetailDefaultErrorAction INSTANCE = new HabitDetailDefaultErrorAction();

    private HabitDetailDefaultErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HabitDetailFragment.ignoreError(throwable);
    }
}
