/*
 * Adapts an AddHabitFragment into an RxJava error callback that passes each Throwable to the
 * fragment. Callers obtain instances through create, because the constructor is private.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddHabitErrorAction implements Action1<Throwable> {

    private final AddHabitFragment fragment;

    private AddHabitErrorAction(AddHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(AddHabitFragment fragment) {
        return new AddHabitErrorAction(fragment);
    }

    /**
     * Hands the failure to showLoadTypesError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.showLoadTypesError(throwable);
    }
}
