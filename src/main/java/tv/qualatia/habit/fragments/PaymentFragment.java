/*
 * Shows a fixed payment layout with no bound views, data or listeners; newInstance just calls the
 * empty constructor, so there are no arguments to read.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class PaymentFragment extends BaseFragment {

    public PaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    public static Fragment newInstance() {
        return new PaymentFragment();
    }

}
