package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.UserHabitSetInfoResponse;

/**
 * Success callback that forwards each UserHabitSetInfoResponse to handleHabitSetInfo on the
 * settings fragment, which it holds while subscribed.
 */
final class HabitSettingsInfoAction implements Action1<UserHabitSetInfoResponse> {

    private final HabitSettingsFragment fragment;

    private HabitSettingsInfoAction(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<UserHabitSetInfoResponse> create(HabitSettingsFragment fragment) {
        return new HabitSettingsInfoAction(fragment);
    }

    @Override
    public void call(UserHabitSetInfoResponse userHabitSetInfoResponse) {
        fragment.handleHabitSetInfo(userHabitSetInfoResponse);
    }
}
