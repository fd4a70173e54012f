/*
 * Raw-typed success callback that remembers the dialog it was built with, so each response is
 * handled together with that same dialog. Its call casts every emitted item before passing both to
 * the fragment.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Raw Action1, so an emitted item that is not a BaseResponse throws ClassCastException at the
 * cast.
 */
final class SinUpDialogResponseAction implements rx.functions.Action1 {
    private final SinUpActivityFragment fragment;
    private final DialogInterface dialog;

    private SinUpDialogResponseAction(SinUpActivityFragment fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(SinUpActivityFragment fragment, DialogInterface dialog) {
        return new SinUpDialogResponseAction(fragment, dialog);
    }

    @Override
    public void call(Object baseResponse) {
        // The dialog comes first and the cast response second, matching onDeleteResponse.
        fragment.onDeleteResponse(dialog, (BaseResponse) baseResponse);
    }
}
