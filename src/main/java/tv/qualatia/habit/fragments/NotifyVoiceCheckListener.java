/*
 * Saves the state of the voice-notification switch in KeyValueStore under NOTIFY_VOICE each time
 * it changes.
 */
package tv.qualatia.habit.fragments;

import android.widget.CompoundButton;

import tv.qualatia.habit.utils.KeyValueStore;

class NotifyVoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NotifyFragment fragment;

    NotifyVoiceCheckListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is stored as an int, 1 when checked and 0 when unchecked, rather than as a
        // boolean.
        if (isChecked) {
            KeyValueStore.put("NOTIFY_VOICE", 1);
        } else {
            KeyValueStore.put("NOTIFY_VOICE", 0);
        }
    }
}
