/*
 * Handles taps on a ConvenientBanner page for one record. The factory captures the fragment and
 * the RecordObj, and onItemClick passes that record with the tapped page position to
 * openImageViewer.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.objs.RecordObj;

final class RecordDetailsItemClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
    private final RecordDetailsFragment fragment;
    /**
     * Fixed at creation, so a new listener is needed when the banner shows a different record.
     */
    private final RecordObj record;

    private RecordDetailsItemClickListener(RecordDetailsFragment fragment, RecordObj record) {
        this.fragment = fragment;
        this.record = record;
    }

    public static com.bigkoo.convenientbanner.listener.OnItemClickListener create(RecordDetailsFragment fragment, RecordObj record) {
        return new RecordDetailsItemClickListener(fragment, record);
    }

    @Override
    public void onItemClick(int position) {
        fragment.openImageViewer(record, position);
    }
}
