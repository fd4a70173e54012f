/*
 * Fragment with no layout of its own: onCreateView returns whatever BaseFragment's onCreateView
 * gives, and newInstance passes no arguments.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.qualatia.habit.fragments.base.BaseFragment;

public class PostDetailFragment extends BaseFragment {


    public PostDetailFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        return new PostDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
