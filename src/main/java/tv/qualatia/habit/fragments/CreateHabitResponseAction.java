package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class CreateHabitResponseAction implements Action1 {

    private final CreateHabitFragment fragment;

    private CreateHabitResponseAction(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CreateHabitFragment fragment) {
        return new CreateHabitResponseAction(fragment);
    }

    /**
     * Expects the BaseResponse passed to handleCreateResponse; other types throw
     * ClassCastException here.
     */
    @Override
    public void call(Object o) {
        fragment.handleCreateHabitResponse((BaseResponse) o);
    }
}
