/*
 * Opens a user profile for a record on tap by passing the record and the tapped view to
 * RecordDetailsFragment's static openUserProfile; no fragment instance is held.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.api.models.objs.RecordObj;

final class RecordAuthorClickListener implements View.OnClickListener {
    private final RecordObj record;

    private RecordAuthorClickListener(RecordObj record) {
        this.record = record;
    }

    public static View.OnClickListener create(RecordObj record) {
        return new RecordAuthorClickListener(record);
    }

    @Override
    public void onClick(View v) {
        RecordDetailsFragment.openUserProfile(this.record, v);
    }
}
