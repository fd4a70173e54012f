package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.TagListResponse;

final class ColumnStatusTagsResponseAction implements Action1 {

    private final ColumnStatusTagsFragment fragment;

    private ColumnStatusTagsResponseAction(ColumnStatusTagsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ColumnStatusTagsFragment fragment) {
        return new ColumnStatusTagsResponseAction(fragment);
    }

    /**
     * Expects a TagListResponse; another emitted type throws ClassCastException before
     * onTagsLoaded runs.
     */
    @Override
    public void call(Object o) {
        fragment.onTagsLoaded((TagListResponse) o);
    }
}
