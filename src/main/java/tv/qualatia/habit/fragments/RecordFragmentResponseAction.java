package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Routes a successful response to the fragment's onPostRecordSuccess.
 */
final class RecordFragmentResponseAction implements rx.functions.Action1 {
    private final RecordFragment fragment;

    private RecordFragmentResponseAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RecordFragment fragment) {
        return new RecordFragmentResponseAction(fragment);
    }

    @Override
    public void call(Object baseResponse) {
        // Any emitted type other than BaseResponse throws ClassCastException here, before the
        // handler runs.
        fragment.onPostRecordSuccess((BaseResponse) baseResponse);
    }
}
