/*
 * Success callback typed to Object, so any emitted item reaches the bound
 * SelectContactUsersFragment's onGroupCreated uncast. The fragment must handle whatever type the
 * observable produces.
 */
package tv.qualatia.habit.fragments;

final class SelectContactObjectAction implements rx.functions.Action1<Object> {
    private final SelectContactUsersFragment fragment;

    private SelectContactObjectAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Object> create(SelectContactUsersFragment fragment) {
        return new SelectContactObjectAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onGroupCreated(object);
    }
}
