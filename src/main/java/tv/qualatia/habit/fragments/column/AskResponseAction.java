/*
 * Adapts an AskFragment to an Rx Action1 so that each BaseResponse is sent to onPostSucceeded.
 * Instances come only from create, since the constructor is private, and each one holds a single
 * fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Rx callback that forwards each BaseResponse to the fragment.
 */
final class AskResponseAction implements Action1<BaseResponse> {
    private final AskFragment fragment;

    private AskResponseAction(AskFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(AskFragment fragment) {
        return new AskResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse response) {
        fragment.onPostSucceeded(response);
    }
}
