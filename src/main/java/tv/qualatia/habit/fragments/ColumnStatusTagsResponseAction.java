/*
 * Adapts a ColumnStatusTagsFragment into an RxJava success callback that forwards each
 * TagListResponse to the fragment. The constructor is private, so create is the only way to get an
 * instance.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.TagListResponse;

final class ColumnStatusTagsResponseAction implements Action1<TagListResponse> {

    private final ColumnStatusTagsFragment fragment;

    private ColumnStatusTagsResponseAction(ColumnStatusTagsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<TagListResponse> create(ColumnStatusTagsFragment fragment) {
        return new ColumnStatusTagsResponseAction(fragment);
    }

    /**
     * Hands a page of tags to onTagsLoaded.
     */
    @Override
    public void call(TagListResponse response) {
        fragment.onTagsLoaded(response);
    }
}
