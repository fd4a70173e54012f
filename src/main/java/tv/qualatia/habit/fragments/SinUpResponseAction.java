/*
 * Raw-typed success callback bound to one SinUpActivityFragment through create. Each emitted item
 * is handed on after the cast, and an item of another type fails in call before the fragment sees
 * it.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class SinUpResponseAction implements rx.functions.Action1 {
    private final SinUpActivityFragment fragment;

    private SinUpResponseAction(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SinUpActivityFragment fragment) {
        return new SinUpResponseAction(fragment);
    }

    @Override
    public void call(Object baseResponse) {
        // Casts to BaseResponse for onSignUpSuccess.
        fragment.onSignUpSuccess((BaseResponse) baseResponse);
    }
}
