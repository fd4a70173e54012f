/*
 * A booking form. onCreateView inflates it, binds the fields through ButterKnife and sets this
 * fragment as the button's listener. A click sends addReservation with the "memberId" argument and
 * the three texts, and the result reaches onAppointSuccess or onAppointError through
 * AppointSuccessAction and AppointErrorAction. The subscription goes into BaseFragment's set, so
 * it is dropped when the view is destroyed.
 */
package tv.qualatia.habit.fragments.column;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.responses.AppointResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * 立即预约: books the expert of the "memberId" argument with the caller's name, phone and need.
 */
public class AppointFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.btn_appoint)
    Button btnAppoint;

    public static Fragment newInstance() {
        return new AppointFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appoint, container, false);
        ButterKnife.bind(this, view);
        btnAppoint.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The texts are read at click time. subscribeOn places the request on io whatever its
        // position, and observeOn delivers results on the main thread.
        addSubscription(apiService.addReservation(getArguments().getInt("memberId"),
                etDesc.getText().toString(), etName.getText().toString(), etPhone.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AppointSuccessAction.of(this), AppointErrorAction.of(this)));
    }

    /**
     * The server's info is shown whether or not the booking succeeded. Only success finishes the
     * host activity, so after a failure the form stays filled.
     */
    void onAppointSuccess(AppointResponse response) {
        Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
        if (response.success()) {
            getActivity().finish();
        }
    }

    /**
     * Network or parsing failures are only logged; no message reaches the user.
     */
    void onAppointError(Throwable e) {
        Log.e(TAG, "appoint: ", e);
    }

    @Override
    public void onDestroyView() {
        // super runs first and unsubscribes pending requests, so no late result reaches the fields
        // after they are nulled.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
