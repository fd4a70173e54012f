package tv.qualatia.habit.fragments;

final class SelectContactObjectAction implements rx.c.b_2 {
    private final SelectContactUsersFragment fragment;

    private SelectContactObjectAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(SelectContactUsersFragment fragment) {
        return new SelectContactObjectAction(fragment);
    }

    @Override
    public void call(Object object) {
        // Passed on uncast, so onGroupCreated receives whatever value was emitted, with no type
        // check here.
        SelectContactUsersFragment.onGroupCreated(fragment, object);
    }
}
