package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;

/**
 * Success callback for record details; the emitted value must be a QueryRecordDetailResponse.
 */
final class RecordDetailsResponseHandler implements Action1 {
    private final RecordDetailsFragment fragment;

    private RecordDetailsResponseHandler(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RecordDetailsFragment fragment) {
        return new RecordDetailsResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.handleDetailResponse((QueryRecordDetailResponse) response);
    }
}
