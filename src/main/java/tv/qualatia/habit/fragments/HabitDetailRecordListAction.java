/*
 * Success callback for the detail screen's record list request; each HabitRecordListResponse goes
 * unchanged to handleRecordsResponse on the detail fragment, which the action holds while
 * subscribed.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitRecordListResponse;

final class HabitDetailRecordListAction implements Action1<HabitRecordListResponse> {

    private final HabitDetailFragment fragment;

    private HabitDetailRecordListAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitRecordListResponse> create(HabitDetailFragment fragment) {
        return new HabitDetailRecordListAction(fragment);
    }

    @Override
    public void call(HabitRecordListResponse habitRecordListResponse) {
        fragment.handleRecordsResponse(habitRecordListResponse);
    }
}
