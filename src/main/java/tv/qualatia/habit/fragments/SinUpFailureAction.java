package tv.qualatia.habit.fragments;

final class SinUpFailureAction implements rx.c.b_2 {
    private final SinUpActivityFragment fragment;

    private SinUpFailureAction(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(SinUpActivityFragment fragment) {
        return new SinUpFailureAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Goes to the static handleFailure, not to the instance handleError used by
        // SinUpErrorAction.
        SinUpActivityFragment.handleFailure(fragment, (Throwable) throwable);
    }
}
