package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.RecordResponse;

final class ColumnStatusRecordAction implements Action1 {

    private final ColumnStatusFragment fragment;

    private ColumnStatusRecordAction(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ColumnStatusFragment fragment) {
        return new ColumnStatusRecordAction(fragment);
    }

    /**
     * Expects a RecordResponse; any other emitted type throws ClassCastException before
     * handleRecords.
     */
    @Override
    public void call(Object o) {
        fragment.onRecordsLoaded((RecordResponse) o);
    }
}
