package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddHabitErrorAction implements Action1 {

    private final AddHabitFragment fragment;

    private AddHabitErrorAction(AddHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddHabitFragment fragment) {
        return new AddHabitErrorAction(fragment);
    }

    /**
     * Raw Action1: the cast to Throwable is unchecked until call time.
     */
    @Override
    public void call(Object o) {
        fragment.showLoadTypesError((Throwable) o);
    }
}
