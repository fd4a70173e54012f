/*
 * Lets the user edit or create one habit's reminder: its weekdays, its time of day and, for some
 * accounts, which family member the habit goes to. onCreate reads the habit and its name from the
 * arguments. onCreateView binds the views and asks the server for the saved settings, and the
 * reply on the main thread fills the checkboxes, radio buttons and time picker. The finish menu
 * item runs submitHabit, which turns the screen state into a create request; on success the
 * fragment schedules an alarm from the saved days and time and closes the activity. A
 * habit.getIn() of 0 marks a habit not added yet and changes several defaults.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.responses.UserHabitSetInfoResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;

public class HabitSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    String habitName;
    HabitObj habit;

    @Bind(R.id.sc_alarm_panel)
    SwitchCompat scAlarmPanel;

    @Bind(R.id.tp_time_picker)
    TimePicker tpTimePicker;

    @Bind(R.id.ll_time_picker)
    LinearLayout llTimePicker;

    @Bind(R.id.sc_interactive_panel)
    SwitchCompat scInteractivePanel;

    @Bind(R.id.rg_family_interactive)
    RadioGroup rgFamilyInteractive;

    @Bind(R.id.ll_interactive)
    LinearLayout llInteractive;

    @Bind(R.id.ll_week)
    LinearLayout llWeek;

    @Bind(R.id.ll_family)
    LinearLayout llFamily;

    @Bind(R.id.rb_child)
    AppCompatRadioButton rbChild;

    @Bind(R.id.rb_mom)
    AppCompatRadioButton rbMom;

    @Bind(R.id.rb_dad)
    AppCompatRadioButton rbDad;

    /**
     * Null until the settings query succeeds; until then submitHabit falls back to
     * habit.getUserType().
     */
    public UserHabitSetInfoResponse habitSetInfo;

    /**
     * The reminder weekdays last sent, for the alarm once they are saved.
     */
    String day;

    public static Fragment newInstance() {
        return new HabitSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The caller must set arguments before onCreate, since newInstance attaches none; a
        // missing name becomes an empty string and is only logged.
        habitName = getArguments().getString("name", "");
        if (habitName.equals("")) {
            Log.d(TAG, "onCreate: name is empty");
        }
        habit = (HabitObj) getArguments().getSerializable("habit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_habit_settings, container, false);
        ButterKnife.bind(this, root);

        queryHabitSetInfo();
        System.out.println(SessionUtils.getUserType() + "");
        // The family choice is hidden for a habit already added, or for user type 1, whose
        // requests submitHabit always sends with target 0.
        if (habit.getIn() != 0 || SessionUtils.getUserType() == 1) {
            llFamily.setVisibility(View.GONE);
        }

        // The listeners are attached after the query starts, but the reply posted to the main
        // thread can only run once this method returns. So the setChecked calls in
        // showHabitSetInfo fire onCheckedChanged when they change a switch, and that reveals the
        // matching panel.
        scAlarmPanel.setOnCheckedChangeListener(this);
        scInteractivePanel.setOnCheckedChangeListener(this);
        return root;
    }

    //region query from internet
    public void queryHabitSetInfo() {
        Observable<UserHabitSetInfoResponse> tracker =
                apiService.queryUserHabitSetInfo(habit.getId(), SessionUtils.getUserId());

        addSubscription(tracker.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleHabitSetInfo, this::handleQueryHabitSetInfoError));
    }

    void handleHabitSetInfo(UserHabitSetInfoResponse hsi) {
        this.habitSetInfo = hsi;
        showHabitSetInfo(hsi);
    }

    void handleQueryHabitSetInfoError(Throwable throwable) {
        Log.e(TAG, "queryUserHabitSetInfo: ", throwable);
        hideProgressDialog();
    }

    //query date, time and target add number
    private void showHabitSetInfo(UserHabitSetInfoResponse hsi) {
        // Each character of the day string drives the checkbox at the same index in llWeek, and
        // '1' checks it; for example "1010000" checks the first and third boxes and clears the
        // rest.
        String habitDay = hsi.getDay();
        char[] habitWeek = habitDay.toCharArray();
        for (int i = 0; i < hsi.getDay().length(); i++) {

            ((AppCompatCheckBox) llWeek.getChildAt(i))
                    .setChecked(habitWeek[i] == '1');
        }

        // a habit that is not added yet is reminded on every day of the week
        if (habit.getIn() == 0) {
            for (int i = 0; i < 7; i++)
                ((AppCompatCheckBox) llWeek.getChildAt(i))
                        .setChecked(true);
        }

        // Server codes map 0 to child, 2 to mom and 3 to dad, and each also switches the
        // interactive panel on; any other code leaves the switch and the radio buttons untouched.
        switch (hsi.getAdd2SomeOne()) {
            case 0:
                scInteractivePanel.setChecked(true);
                rbChild.setChecked(true);
                break;
            case 2:
                scInteractivePanel.setChecked(true);
                rbMom.setChecked(true);
                break;
            case 3:
                scInteractivePanel.setChecked(true);
                rbDad.setChecked(true);
                break;
        }

        if (habit.getIn() == 0) {
            // For a new habit, a locally stored choice overrides the server's, using its own codes
            // 0, 1 and 2 for child, mom and dad.
            switch (KeyValueStore.getInt("addHabit", 0)) {
                case 0:
                    rbChild.setChecked(true);
                    break;
                case 1:
                    rbMom.setChecked(true);
                    break;
                case 2:
                    rbDad.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        // The server time is in seconds, hence the factor 1000; only its hour and minute are
        // shown, read in the device's default time zone.
        Calendar cale = Calendar.getInstance(Locale.CHINA);
        cale.setTimeInMillis(hsi.getTime() * 1000L);
        int currentHour = cale.get(Calendar.HOUR_OF_DAY);
        int currentMin = cale.get(Calendar.MINUTE);
        tpTimePicker.setCurrentHour(currentHour);
        tpTimePicker.setCurrentMinute(currentMin);

    }
    //endregion

    //region submit habit
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_create_habit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item submits, and every item still goes on to the superclass.
        switch (item.getItemId()) {
            case R.id.btn_finish:
                submitHabit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps today's date and the current seconds and milliseconds, and replaces only the hour and
     * minute: at 10:15:42 with the picker on 7:30, it returns today's 07:30:42 as epoch seconds.
     */
    protected long getSelectedTimeSeconds() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, tpTimePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, tpTimePicker.getCurrentMinute());
        return calendar.getTimeInMillis() / 1000;
    }

    protected void submitHabit() {
        // Builds one '0' or '1' per llWeek child, in order, so boxes one and three checked out of
        // seven give "1010000". With seven boxes and none checked, the save stops with a toast
        // before the dialog is shown.
        StringBuffer sbDay = new StringBuffer();
        for (int i = 0; i < llWeek.getChildCount(); i++) {
            sbDay.append(((AppCompatCheckBox) llWeek.getChildAt(i)).isChecked() ? "1" : "0");
        }
        day = sbDay.toString();
        if ("0000000".equals(day)) {
            Toast.makeText(getActivity(), "请设置习惯提醒的周期", Toast.LENGTH_SHORT).show();
            return;
        } else
            Log.d(TAG, "post2CreateHabit: " + day);
        createProgressDialog("正在保存...");

        int checkedBtnId = rgFamilyInteractive.getCheckedRadioButtonId();
        // Starts from the server's value, or the habit's own member when the query has not
        // answered or failed. A checked radio button overrides it with the same 0, 2 or 3 codes.
        int savedAdd2Someone = habitSetInfo != null ? habitSetInfo.getAdd2SomeOne() : habit.getUserType();
        int add2Someone = savedAdd2Someone;
        switch (checkedBtnId) {
            case R.id.rb_child:
                add2Someone = 0;
                break;
            case R.id.rb_mom:
                add2Someone = 2;
                break;
            case R.id.rb_dad:
                add2Someone = 3;
                break;
        }
        int isNew = 0;

        //when fragment's habit's "in" equal to 0, post2 creating
        if (habit.getIn() == 0) {
            isNew = 1;
        }
        // With the interactive switch off, the radio choice is ignored and the saved value
        // returns. A new habit instead takes 0 for user type 1, or else the user type itself; user
        // type 2, for example, gives 2.
        if (!scInteractivePanel.isChecked()) {
            add2Someone = savedAdd2Someone;
            if (isNew == 1) {
                add2Someone = SessionUtils.getUserType() == 1 ? 0 : SessionUtils.getUserType();
            }
        }
        // User type 1 always sends target 0, whatever was chosen above.
        int targetAdd = SessionUtils.getUserType() == 1 ? 0 : add2Someone;
        // subscribeOn still moves the request onto the io scheduler even though it follows
        // observeOn, while the results are delivered on the main thread.
        Subscription subscription =
                apiService.createHabit(targetAdd, day,
                        habit.getId(),
                        isNew, habitName, getSelectedTimeSeconds(), 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::handleCreateHabitResponse,
                                this::handleCreateHabitError);

        addSubscription(subscription);
    }

    void handleCreateHabitResponse(BaseResponse response) {
        // A reply that is not a success only hides the dialog, and the screen stays open for
        // another try. The alarm uses the day string stored by submitHabit and a time computed
        // again from the picker.
        hideProgressDialog();
        if (response.success()) {
            Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
            AlarmReceiver.schedule(getActivity(), habit.getId(), habitName, day, getSelectedTimeSeconds());
            getActivity().finish();
        }
    }

    /**
     * A failure only logs and hides the dialog, so the user can submit again.
     */
    void handleCreateHabitError(Throwable throwable) {
        Log.e(TAG, "post2CreateHabit: ", throwable);
        hideProgressDialog();
    }

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        ButterKnife.unbind(this);
    }

    //region on checked change
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The alarm panel collapses with GONE, while the interactive panel uses INVISIBLE and
        // keeps its space in the layout.
        switch (buttonView.getId()) {
            case R.id.sc_alarm_panel:
                llTimePicker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.sc_interactive_panel:
                llInteractive.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }
    //endregion
}
