/*
 * Raw-typed success callback whose call casts the emitted Object to PrepayResponse before handing
 * it to the bound SinUpActivityFragment. The observable must emit that type, or the cast throws
 * ClassCastException.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.PrepayResponse;

/**
 * Routes prepay responses to the fragment's sendWxPayRequest.
 */
final class SinUpPrepayResponseAction implements rx.functions.Action1 {
    private final SinUpActivityFragment fragment;

    private SinUpPrepayResponseAction(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SinUpActivityFragment fragment) {
        return new SinUpPrepayResponseAction(fragment);
    }

    @Override
    public void call(Object prepayResponse) {
        fragment.sendWxPayRequest((PrepayResponse) prepayResponse);
    }
}
