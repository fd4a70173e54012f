/*
 * A chat screen fragment that inflates the fragment_chat layout and returns it as its view. It
 * registers as a chat SDK event listener through the interface, but its event callback has an
 * empty body, so no event currently changes the screen.
 */
package tv.qualatia.habit.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class ChatFragment extends BaseFragment implements EMEventListener {

    public static Fragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        return view;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
    }
}
