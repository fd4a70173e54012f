/*
 * Adapts a ColumnStatusFragment into an RxJava success callback that forwards any BaseResponse to
 * onActionResult. Because the type is the base class, any response that extends BaseResponse can
 * be routed here.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class ColumnStatusResponseAction implements Action1<BaseResponse> {

    private final ColumnStatusFragment fragment;

    private ColumnStatusResponseAction(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(ColumnStatusFragment fragment) {
        return new ColumnStatusResponseAction(fragment);
    }

    /**
     * Takes a plain BaseResponse, unlike ColumnStatusRecordAction, which expects RecordResponse.
     */
    @Override
    public void call(BaseResponse response) {
        fragment.onActionResult(response);
    }
}
