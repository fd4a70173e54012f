package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Routes a successful response to the fragment's static handler, with the fragment passed
 * explicitly.
 */
final class RecordFragmentResponseAction implements rx.c.b_2 {
    private final RecordFragment fragment;

    private RecordFragmentResponseAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(RecordFragment fragment) {
        return new RecordFragmentResponseAction(fragment);
    }

    @Override
    public void call(Object baseResponse) {
        // Any emitted type other than BaseResponse throws ClassCastException here, before the
        // handler runs.
        RecordFragment.handleResponse(fragment, (BaseResponse) baseResponse);
    }
}
