package tv.qualatia.habit.fragments;

final class RecordFragmentErrorAction implements rx.c.b_2 {
    private final RecordFragment fragment;

    private RecordFragmentErrorAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(RecordFragment fragment) {
        return new RecordFragmentErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Errors go to the static handleError. A non-Throwable value fails at the cast.
        RecordFragment.handleError(fragment, (Throwable) throwable);
    }
}
