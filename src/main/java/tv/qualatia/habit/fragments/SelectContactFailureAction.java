/*
 * Error callback that passes each Throwable to the bound SelectContactUsersFragment's
 * onGroupCreateError. SelectContactErrorAction reports to onFollowersError instead, so choose
 * between the two by which fragment handler should receive the failure.
 */
package tv.qualatia.habit.fragments;

final class SelectContactFailureAction implements rx.functions.Action1<Throwable> {
    private final SelectContactUsersFragment fragment;

    private SelectContactFailureAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(SelectContactUsersFragment fragment) {
        return new SelectContactFailureAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onGroupCreateError(throwable);
    }
}
