/*
 * Success callback for an RxJava subscription in RecordFragment. The static create binds the
 * fragment, and call takes the BaseResponse emitted by the observable and hands it to the fragment
 * without checking its contents.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Routes a successful response to the fragment's onPostRecordSuccess.
 */
final class RecordFragmentResponseAction implements rx.functions.Action1<BaseResponse> {
    private final RecordFragment fragment;

    private RecordFragmentResponseAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<BaseResponse> create(RecordFragment fragment) {
        return new RecordFragmentResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse baseResponse) {
        fragment.onPostRecordSuccess(baseResponse);
    }
}
