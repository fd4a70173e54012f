package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the item click unchanged, including position and row id, to onGridItemClick on the
 * record fragment. It adds no checks of its own.
 */
final class ActivityRecordItemClickListener implements AdapterView.OnItemClickListener {

    private final ActivityRecordFragment fragment;

    private ActivityRecordItemClickListener(ActivityRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(ActivityRecordFragment fragment) {
        return new ActivityRecordItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onGridItemClick(parent, view, position, id);
    }
}
