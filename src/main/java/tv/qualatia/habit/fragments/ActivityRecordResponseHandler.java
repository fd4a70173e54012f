/*
 * Forwards the success value of an RxJava subscription to ActivityRecordFragment.onPublishSuccess,
 * and holds only the fragment it was created for.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Success callback for the activity record request.
 */
final class ActivityRecordResponseHandler implements Action1<BaseResponse> {
    private final ActivityRecordFragment fragment;

    private ActivityRecordResponseHandler(ActivityRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callers can get the handler only through this factory, typed as Action1, because the
     * constructor is private.
     */
    public static Action1<BaseResponse> create(ActivityRecordFragment fragment) {
        return new ActivityRecordResponseHandler(fragment);
    }

    @Override
    public void call(BaseResponse response) {
        this.fragment.onPublishSuccess(response);
    }
}
