/*
 * Adapts an AddHabitFragment into an RxJava success callback that forwards each HabitTypeResponse
 * to the fragment. The constructor is private, so create is the only way to build one.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.HabitTypeResponse;

final class AddHabitTypeAction implements Action1<HabitTypeResponse> {

    private final AddHabitFragment fragment;

    private AddHabitTypeAction(AddHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitTypeResponse> create(AddHabitFragment fragment) {
        return new AddHabitTypeAction(fragment);
    }

    /**
     * Hands the loaded habit types to showTypes.
     */
    @Override
    public void call(HabitTypeResponse response) {
        fragment.showTypes(response);
    }
}
