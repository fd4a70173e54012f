/*
 * Collects free-text feedback and sends it when the button is pressed. The click listener is
 * attached once the view is bound. submitFeedback rejects empty text, then posts the
 * percent-encoded text on an IO thread. The answer comes back on the main thread, and both success
 * and failure close the activity.
 */
package tv.qualatia.habit.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

	@Bind(R.id.feedbak) EditText feedback;
	@Bind(R.id.btn_feedback) Button btnFeedback;

	public static Fragment newInstance() {
		return new FeedbackFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_feedback, container, false);
		ButterKnife.bind(this, root);

		setListeners();
		return root;
	}

	private void setListeners() {
		btnFeedback.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_feedback:
				submitFeedback();
				break;
		}
	}

	private void submitFeedback() {
		// Empty text shows a toast and sends nothing.
		if (TextUtils.isEmpty(feedback.getText().toString())) {
			Toast.makeText(getActivity(), "反馈不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// Uri.encode percent-encodes the text before sending it, so a space becomes "%20" and
		// non-ASCII characters become their UTF-8 bytes.
		addSubscription(
			apiService.postFeedback(Uri.encode(feedback.getText().toString()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					FeedbackResponseAction.create(this),
					FeedbackErrorAction.create(this)));
	}

	/**
	 * The response body is not checked; any answer that arrives counts as success.
	 */
	void onFeedbackSuccess(BaseResponse response) {
		Toast.makeText(getActivity(), "反馈成功", Toast.LENGTH_SHORT).show();
		getActivity().finish();
	}

	/**
	 * A failure closes the screen without telling the user.
	 */
	void onFeedbackError(Throwable err) {
		getActivity().finish();
	}
}
