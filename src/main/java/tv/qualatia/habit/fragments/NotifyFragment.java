/*
 * Settings screen with a voice switch and a shake switch for notifications. onCreateView reads
 * both flags from KeyValueStore, sets the switches and only then attaches the listeners. onPause
 * turns the current pair of switch states into a single notification type for the push SDK.
 */
package tv.qualatia.habit.fragments;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.KeyValueStore;

public class NotifyFragment extends BaseFragment {

    @Bind(R.id.sc_voice_switcher)
    SwitchCompat scVoiceSwitcher;
    @Bind(R.id.sc_shake_switcher)
    SwitchCompat scShakeSwitcher;

    public NotifyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        ButterKnife.bind(this, view);

        // A missing key reads as 1, so both switches start on for a user who has never changed
        // them.
        boolean enableVoice = KeyValueStore.getInt("NOTIFY_VOICE", 1) == 1;
        boolean enableShake = KeyValueStore.getInt("NOTIFY_SHAKE", 1) == 1;

        // The checked state is set before the listeners are attached, so restoring it does not
        // fire them.
        scVoiceSwitcher.setChecked(enableVoice);
        scShakeSwitcher.setChecked(enableShake);

        scVoiceSwitcher.setOnCheckedChangeListener(new NotifyVoiceCheckListener(this));
        scShakeSwitcher.setOnCheckedChangeListener(new NotifyShakeCheckListener(this));

        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Push notification type follows the voice and shake switches
        if (!scVoiceSwitcher.isChecked() && !scShakeSwitcher.isChecked()) {
            // With neither switch on, only the light flag is set. The four conditions cover every
            // pair of states, so exactly one of these calls runs on each pause.
            com.xiaomi.mipush.sdk.MiPushClient.setLocalNotificationType(getActivity(), Notification.DEFAULT_LIGHTS);
        }

        if (scVoiceSwitcher.isChecked() && !scShakeSwitcher.isChecked()) {
            com.xiaomi.mipush.sdk.MiPushClient.setLocalNotificationType(getActivity(), Notification.DEFAULT_SOUND);
        }

        if (scShakeSwitcher.isChecked() && !scVoiceSwitcher.isChecked()) {
            com.xiaomi.mipush.sdk.MiPushClient.setLocalNotificationType(getActivity(), Notification.DEFAULT_VIBRATE);
        }

        if (scVoiceSwitcher.isChecked() && scShakeSwitcher.isChecked()) {
            // With both switches on, the flags are combined with a bitwise or, giving sound plus
            // vibrate.
            com.xiaomi.mipush.sdk.MiPushClient.setLocalNotificationType(getActivity(), Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both switch fields after the view is gone.
        ButterKnife.unbind(this);
    }

    public static Fragment newInstance() {
        return new NotifyFragment();
    }

}
