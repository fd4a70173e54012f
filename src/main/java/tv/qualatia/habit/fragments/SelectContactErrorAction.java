/*
 * Error callback bound to one SelectContactUsersFragment. Each Throwable goes to onFollowersError,
 * kept separate from SelectContactFailureAction, which reports to onGroupCreateError instead.
 */
package tv.qualatia.habit.fragments;

final class SelectContactErrorAction implements rx.functions.Action1<Throwable> {
    private final SelectContactUsersFragment fragment;

    private SelectContactErrorAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(SelectContactUsersFragment fragment) {
        return new SelectContactErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onFollowersError(throwable);
    }
}
