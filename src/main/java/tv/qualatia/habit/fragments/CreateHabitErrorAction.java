package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class CreateHabitErrorAction implements Action1 {

    private final CreateHabitFragment fragment;

    private CreateHabitErrorAction(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CreateHabitFragment fragment) {
        return new CreateHabitErrorAction(fragment);
    }

    /**
     * The emitted value must be a Throwable, or the cast fails before handleError.
     */
    @Override
    public void call(Object o) {
        fragment.handleCreateHabitError((Throwable) o);
    }
}
