package tv.qualatia.habit.fragments;

/**
 * Keeps a strong reference to the fragment, so the fragment stays reachable while this action is
 * referenced.
 */
final class ActivityRecordErrorAction implements rx.functions.Action1 {
    private final ActivityRecordFragment fragment;

    private ActivityRecordErrorAction(ActivityRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(ActivityRecordFragment fragment) {
        return new ActivityRecordErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Anything that is not a Throwable fails at the cast.
        fragment.onPublishError((Throwable) throwable);
    }
}
