/*
 * Inflates the about screen and fills its version label with a fixed string. It holds no state and
 * loads no data, and newInstance only builds an empty instance.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class AboutFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText("1.0.2");
        return view;
    }

    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
