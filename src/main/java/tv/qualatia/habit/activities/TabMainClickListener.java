/*
 * Plain click listener without debouncing, built by the static create factory; every tap goes to
 * the activity's resetTabSelection with the tapped view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

final class TabMainClickListener implements View.OnClickListener {

    private final TabMainActivity activity;

    private TabMainClickListener(TabMainActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(TabMainActivity activity) {

        return new TabMainClickListener(activity);
    }

    @Override
    public void onClick(View view) {

        activity.resetTabSelection(view);
    }
}
