package tv.qualatia.habit.fragments;

/**
 * The fragment is bound at creation and its handler runs on each call.
 */
final class SelectContactUsersAction implements rx.Observable.OnSubscribe {
    private final SelectContactUsersFragment fragment;

    private SelectContactUsersAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.Observable.OnSubscribe create(SelectContactUsersFragment fragment) {
        return new SelectContactUsersAction(fragment);
    }

    @Override
    public void call(Object subscriber) {
        // The argument is cast to rx.Subscriber. Any other type throws ClassCastException before
        // createGroup runs.
        fragment.createGroup((rx.Subscriber) subscriber);
    }
}
