/*
 * Saves the state of the shake-notification switch in KeyValueStore under NOTIFY_SHAKE each time
 * it changes.
 */
package tv.qualatia.habit.fragments;

import android.widget.CompoundButton;

import tv.qualatia.habit.utils.KeyValueStore;

class NotifyShakeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NotifyFragment fragment;

    NotifyShakeCheckListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is stored as an int, 1 when checked and 0 when unchecked, rather than as a
        // boolean.
        if (isChecked) {
            KeyValueStore.put("NOTIFY_SHAKE", 1);
        } else {
            KeyValueStore.put("NOTIFY_SHAKE", 0);
        }
    }
}
