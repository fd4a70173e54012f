/*
 * Success action for a HabitSettingsFragment request; the BaseResponse reaches
 * handleCreateHabitResponse untouched, so any check of the result happens in the fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Routes a settings request's success value to the fragment.
 */
final class HabitSettingsResponseHandler implements Action1<BaseResponse> {
    private final HabitSettingsFragment fragment;

    private HabitSettingsResponseHandler(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the only entry point, because the constructor is private.
     */
    public static Action1<BaseResponse> create(HabitSettingsFragment fragment) {
        return new HabitSettingsResponseHandler(fragment);
    }

    @Override
    public void call(BaseResponse response) {
        this.fragment.handleCreateHabitResponse(response);
    }
}
