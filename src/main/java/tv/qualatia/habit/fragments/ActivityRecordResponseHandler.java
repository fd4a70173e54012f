package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Success callback for the activity record request; the emitted value must be a BaseResponse.
 */
final class ActivityRecordResponseHandler implements Action1 {
    private final ActivityRecordFragment fragment;

    private ActivityRecordResponseHandler(ActivityRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ActivityRecordFragment fragment) {
        return new ActivityRecordResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onPublishSuccess((BaseResponse) response);
    }
}
