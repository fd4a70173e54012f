package tv.qualatia.habit.fragments;

final class TagDetailErrorAction implements rx.c.b_2 {
    private final TagDetailFragment fragment;

    private TagDetailErrorAction(TagDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(TagDetailFragment fragment) {
        return new TagDetailErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Errors go to the static handleError. A non-Throwable value fails at the cast.
        TagDetailFragment.handleError(fragment, (Throwable) throwable);
    }
}
