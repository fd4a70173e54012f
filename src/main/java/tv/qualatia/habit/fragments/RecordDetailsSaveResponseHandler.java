/*
 * Success action for a post made from RecordDetailsFragment; it pairs the BaseResponse with the
 * record key fixed at creation and passes both to onCommentPosted.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class RecordDetailsSaveResponseHandler implements Action1<BaseResponse> {
    private final RecordDetailsFragment fragment;
    /**
     * The key is captured per subscription, so each request's response is reported with the key it
     * was made for.
     */
    private final String recordKey;

    private RecordDetailsSaveResponseHandler(RecordDetailsFragment fragment, String recordKey) {
        this.fragment = fragment;
        this.recordKey = recordKey;
    }

    public static Action1<BaseResponse> create(RecordDetailsFragment fragment, String recordKey) {
        return new RecordDetailsSaveResponseHandler(fragment, recordKey);
    }

    @Override
    public void call(BaseResponse response) {
        this.fragment.onCommentPosted(this.recordKey, response);
    }
}
