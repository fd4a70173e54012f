/*
 * Error callback for an RxJava subscription in RecordFragment. The factory binds the fragment, and
 * call hands the Throwable over unchanged, without logging or wrapping it.
 */
package tv.qualatia.habit.fragments;

final class RecordFragmentErrorAction implements rx.functions.Action1<Throwable> {
    private final RecordFragment fragment;

    private RecordFragmentErrorAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(RecordFragment fragment) {
        return new RecordFragmentErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // Errors go to onPostRecordError.
        fragment.onPostRecordError(throwable);
    }
}
