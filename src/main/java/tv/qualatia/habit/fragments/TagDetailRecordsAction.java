/*
 * Success callback for a subscription that emits HabitRecordListResponse. The static create binds
 * one TagDetailFragment, and call hands each response over unchanged, leaving all handling of the
 * records to the fragment.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.HabitRecordListResponse;

/**
 * Routes record-list responses to the fragment's onRecordsLoaded.
 */
final class TagDetailRecordsAction implements rx.functions.Action1<HabitRecordListResponse> {
    private final TagDetailFragment fragment;

    private TagDetailRecordsAction(TagDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<HabitRecordListResponse> create(TagDetailFragment fragment) {
        return new TagDetailRecordsAction(fragment);
    }

    @Override
    public void call(HabitRecordListResponse habitRecordListResponse) {
        fragment.onRecordsLoaded(habitRecordListResponse);
    }
}
