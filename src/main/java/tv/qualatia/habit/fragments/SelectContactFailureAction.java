package tv.qualatia.habit.fragments;

final class SelectContactFailureAction implements rx.c.b_2 {
    private final SelectContactUsersFragment fragment;

    private SelectContactFailureAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(SelectContactUsersFragment fragment) {
        return new SelectContactFailureAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Group-creation errors go to onGroupCreateError, separate from the follower-load error
        // path.
        SelectContactUsersFragment.onGroupCreateError(fragment, (Throwable) throwable);
    }
}
