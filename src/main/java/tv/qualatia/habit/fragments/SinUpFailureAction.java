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
        // Goes to the static handleFailure, not to the instance handleError used by
        // SinUpErrorAction.
        SinUpActivityFragment.handleFailure(fragment, (Throwable) throwable);
    }
}
