/*
 * Forwards item clicks from an AdapterView to RecordFragment.onGridItemClick. It passes the
 * parent, the clicked view, the position and the row id exactly as received, so the fragment
 * decides what each position means.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.AdapterView;

final class RecordFragmentItemClickListener implements AdapterView.OnItemClickListener {
    private final RecordFragment fragment;

    private RecordFragmentItemClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(RecordFragment fragment) {
        return new RecordFragmentItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onGridItemClick(parent, view, position, id);
    }
}
