package tv.qualatia.habit.fragments;

final class TagDetailErrorAction implements rx.functions.Action1 {
    private final TagDetailFragment fragment;

    private TagDetailErrorAction(TagDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TagDetailFragment fragment) {
        return new TagDetailErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Errors go to onLoadError. A non-Throwable value fails at the cast.
        fragment.onLoadError((Throwable) throwable);
    }
}
