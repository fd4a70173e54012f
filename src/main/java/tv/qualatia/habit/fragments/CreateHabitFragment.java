/*
 * Reuses the habit settings screen to create a new habit. queryHabitSetInfo fills in the defaults:
 * the interactive panel is shown and switched on, child is selected and all seven days are ticked.
 * For user type 1 the family row is hidden. submitHabit turns the day checkboxes and the
 * interactive choice into request values and shows a progress dialog. The answer is handled on the
 * main thread by the two handle methods, and the screen closes only after a successful answer.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.utils.SessionUtils;

public class CreateHabitFragment extends HabitSettingsFragment {

	public static Fragment newInstance() {
		return new CreateHabitFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_habit_settings, container, false);
		ButterKnife.bind(this, root);

		// Presets the form before the view is returned, so the user first sees the creation
		// defaults.
		queryHabitSetInfo();
		return root;
	}

	@Override
	public void queryHabitSetInfo() {
		llInteractive.setVisibility(View.VISIBLE);
		if (SessionUtils.getUserType() == 1) {
			llFamily.setVisibility(View.GONE);
		}
		scAlarmPanel.setOnCheckedChangeListener(this);
		scInteractivePanel.setOnCheckedChangeListener(this);
		scInteractivePanel.setChecked(true);
		rbChild.setChecked(true);
		// Assumes the week row has at least seven checkbox children; a shorter row would make
		// getChildAt return null here.
		for (int i = 0; i < 7; i++) {
			((AppCompatCheckBox) llWeek.getChildAt(i)).setChecked(true);
		}
	}

	@Override
	protected void submitHabit() {

		// Builds one character per day checkbox in child order. For example, with all boxes ticked
		// except the last, the result is "1111110".
		StringBuffer weekStr = new StringBuffer();
		for (int i = 0; i < llWeek.getChildCount(); i++) {
			boolean checked = ((AppCompatCheckBox) llWeek.getChildAt(i)).isChecked();
			weekStr.append(checked ? "1" : "0");
		}
		String weekString = weekStr.toString();
		// Only exactly seven zeros counts as "no day chosen", so this check matches a seven-day
		// row. The user sees a toast and no request is sent.
		if ("0000000".equals(weekString)) {
			Toast.makeText(getActivity(), "请设置习惯提醒的周期", Toast.LENGTH_SHORT).show();
			return;
		}
		int familyInteractive = rgFamilyInteractive.getCheckedRadioButtonId();
		int interactiveType = 0;
		// If no radio button matches, interactiveType stays 0, the same value as child.
		switch (familyInteractive) {
			case R.id.rb_child:
				//type=0
				interactiveType = 0;
				break;
			case R.id.rb_mom:
				//type=2
				interactiveType = 2;
				break;
			case R.id.rb_dad:
				//type 3
				interactiveType = 3;
				break;
		}
		// For user type 1 the family choice is hidden, so any leftover radio selection is
		// overridden with 0.
		if (SessionUtils.getUserType() == 1) {
			interactiveType = 0;
		}
		createProgressDialog("正在创建...");

		addSubscription(
			apiService.createHabit(
				interactiveType,
				weekString, 0, 0,
				habitName,
				getSelectedTimeSeconds(), 0L)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					CreateHabitResponseAction.create(this),
					CreateHabitErrorAction.create(this)));
	}

	void handleCreateHabitResponse(BaseResponse res) {
		hideProgressDialog();
		// An unsuccessful answer only hides the dialog. The screen stays open and no message is
		// shown.
		if (res.success()) {
			Toast.makeText(getActivity(), "创建成功", Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
	}

	/**
	 * A network or parse failure logs the error, tells the user that creation failed, and leaves
	 * the form open for another try.
	 */
	void handleCreateHabitError(Throwable err) {
		Log.e(TAG, "post2CreateHabit: ", err);
		Toast.makeText(getActivity(), "创建失败", Toast.LENGTH_SHORT).show();
		hideProgressDialog();
	}
}
