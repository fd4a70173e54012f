/*
 * Raw-typed Action1 bound to one SinUpActivityFragment. The Object argument is cast to Throwable
 * and reported to the fragment, so a non-Throwable argument fails with ClassCastException instead
 * of reaching it.
 */
package tv.qualatia.habit.fragments;

final class SinUpFailureAction implements rx.functions.Action1 {
    private final SinUpActivityFragment fragment;

    private SinUpFailureAction(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SinUpActivityFragment fragment) {
        return new SinUpFailureAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Goes to onSignUpError, not to onPrepayError used by SinUpErrorAction.
        fragment.onSignUpError((Throwable) throwable);
    }
}
