package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.HabitTypeResponse;

final class AddHabitTypeAction implements Action1 {

    private final AddHabitFragment fragment;

    private AddHabitTypeAction(AddHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddHabitFragment fragment) {
        return new AddHabitTypeAction(fragment);
    }

    /**
     * Expects a HabitTypeResponse; another emitted type throws ClassCastException before
     * showTypes runs.
     */
    @Override
    public void call(Object o) {
        fragment.showTypes((HabitTypeResponse) o);
    }
}
