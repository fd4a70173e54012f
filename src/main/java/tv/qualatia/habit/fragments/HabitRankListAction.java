/*
 * Success callback on the rank list subscription; the fragment's onRankLoaded decides how the rank
 * page is shown, and this action keeps only the fragment reference.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitRankListResponse;

/**
 * Success callback that forwards each HabitRankListResponse to onRankLoaded on the rank
 * fragment.
 */
final class HabitRankListAction implements Action1<HabitRankListResponse> {

    private final HabitRankFragment fragment;

    private HabitRankListAction(HabitRankFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitRankListResponse> create(HabitRankFragment fragment) {
        return new HabitRankListAction(fragment);
    }

    @Override
    public void call(HabitRankListResponse habitRankListResponse) {
        fragment.onRankLoaded(habitRankListResponse);
    }
}
