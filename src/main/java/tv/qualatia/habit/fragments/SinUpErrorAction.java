/*
 * Raw-typed error callback for SinUpActivityFragment. Its call casts the received Object to
 * Throwable, so it fits only an error slot; any other item throws ClassCastException before the
 * fragment is reached.
 */
package tv.qualatia.habit.fragments;

final class SinUpErrorAction implements rx.functions.Action1 {
    private final SinUpActivityFragment fragment;

    private SinUpErrorAction(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SinUpActivityFragment fragment) {
        return new SinUpErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Calls onPrepayError. This is distinct from onSignUpError used by SinUpFailureAction.
        fragment.onPrepayError((Throwable) throwable);
    }
}
