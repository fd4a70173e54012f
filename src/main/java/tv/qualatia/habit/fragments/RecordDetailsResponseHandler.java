/*
 * Success action for RecordDetailsFragment that hands the QueryRecordDetailResponse unchanged to
 * handleDetailResponse.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;

/**
 * Success callback for record details.
 */
final class RecordDetailsResponseHandler implements Action1<QueryRecordDetailResponse> {
    private final RecordDetailsFragment fragment;

    private RecordDetailsResponseHandler(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The factory is the only entry point, because the constructor is private; it returns the
     * handler typed as Action1 for use in subscribe.
     */
    public static Action1<QueryRecordDetailResponse> create(RecordDetailsFragment fragment) {
        return new RecordDetailsResponseHandler(fragment);
    }

    @Override
    public void call(QueryRecordDetailResponse response) {
        this.fragment.handleDetailResponse(response);
    }
}
