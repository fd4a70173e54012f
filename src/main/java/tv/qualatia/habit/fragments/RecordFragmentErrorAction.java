package tv.qualatia.habit.fragments;

final class RecordFragmentErrorAction implements rx.functions.Action1 {
    private final RecordFragment fragment;

    private RecordFragmentErrorAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RecordFragment fragment) {
        return new RecordFragmentErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Errors go to onPostRecordError. A non-Throwable value fails at the cast.
        fragment.onPostRecordError((Throwable) throwable);
    }
}
