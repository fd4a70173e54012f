/*
 * Error callback created with one TagDetailFragment. Each Throwable the subscription delivers
 * reaches the fragment unchanged, and the fragment stays strongly referenced while the action is
 * held.
 */
package tv.qualatia.habit.fragments;

final class TagDetailErrorAction implements rx.functions.Action1<Throwable> {
    private final TagDetailFragment fragment;

    private TagDetailErrorAction(TagDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(TagDetailFragment fragment) {
        return new TagDetailErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // Errors go to onLoadError.
        fragment.onLoadError(throwable);
    }
}
