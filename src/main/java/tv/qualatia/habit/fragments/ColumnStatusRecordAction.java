/*
 * Adapts a ColumnStatusFragment into an RxJava success callback that forwards each RecordResponse
 * to the fragment. The private constructor makes create the only factory, and each instance holds
 * one fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.RecordResponse;

final class ColumnStatusRecordAction implements Action1<RecordResponse> {

    private final ColumnStatusFragment fragment;

    private ColumnStatusRecordAction(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<RecordResponse> create(ColumnStatusFragment fragment) {
        return new ColumnStatusRecordAction(fragment);
    }

    /**
     * Hands a page of records to onRecordsLoaded.
     */
    @Override
    public void call(RecordResponse response) {
        fragment.onRecordsLoaded(response);
    }
}
