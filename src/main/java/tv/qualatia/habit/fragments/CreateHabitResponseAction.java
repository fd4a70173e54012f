/*
 * Adapts a CreateHabitFragment into an RxJava success callback that forwards the server's
 * BaseResponse to the fragment. The private constructor leaves create as the only way to build
 * one.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class CreateHabitResponseAction implements Action1<BaseResponse> {

    private final CreateHabitFragment fragment;

    private CreateHabitResponseAction(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(CreateHabitFragment fragment) {
        return new CreateHabitResponseAction(fragment);
    }

    /**
     * Hands the server's answer to handleCreateHabitResponse.
     */
    @Override
    public void call(BaseResponse response) {
        fragment.handleCreateHabitResponse(response);
    }
}
