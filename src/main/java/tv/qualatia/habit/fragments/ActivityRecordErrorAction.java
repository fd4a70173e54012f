/*
 * Adapts an RxJava error callback to one ActivityRecordFragment: the static factory binds the
 * fragment, and each Throwable delivered is passed unchanged to its onPublishError.
 */
package tv.qualatia.habit.fragments;

final class ActivityRecordErrorAction implements rx.functions.Action1<Throwable> {
    private final ActivityRecordFragment fragment;

    private ActivityRecordErrorAction(ActivityRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(ActivityRecordFragment fragment) {
        return new ActivityRecordErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onPublishError(throwable);
    }
}
