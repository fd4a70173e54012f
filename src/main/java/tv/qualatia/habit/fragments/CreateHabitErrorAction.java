/*
 * Adapts a CreateHabitFragment into an RxJava error callback that passes each Throwable to the
 * fragment. Each instance is bound to one fragment, and create is the only factory.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class CreateHabitErrorAction implements Action1<Throwable> {

    private final CreateHabitFragment fragment;

    private CreateHabitErrorAction(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(CreateHabitFragment fragment) {
        return new CreateHabitErrorAction(fragment);
    }

    /**
     * Hands the failure to handleCreateHabitError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.handleCreateHabitError(throwable);
    }
}
