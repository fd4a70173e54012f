/*
 * Screen for viewing and editing the signed-in user's profile. onCreateView binds views, enables
 * rows by user type and requests the profile, which is kept in memory and shown. Edits only change
 * that in-memory copy. Text rows return through onActivityResult under request codes 0 to 4, and
 * gender, headteacher and birthday are chosen in dialogs. A picked photo (code 10) starts an
 * upload on a separate thread. The finish menu item sends the whole profile to the student or
 * teacher update call, then refreshes the session name and avatar and closes the activity.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wechat.photopicker.PickerPhotoActivity;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.responses.MineDataResponse;
import tv.qualatia.habit.events.ActivityEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.oss.OssUploader;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.views.ProfileCardView;
import tv.qualatia.habit.views.ProfileFooterView;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned by UserProfileFragment$$ViewBinder inside onCreateView and nulled by it in
     * onDestroyView. The TextViews show values, and the click* FrameLayouts are the rows that
     * onClick reacts to.
     */
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.click_name)
    FrameLayout clickName;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.click_school)
    FrameLayout clickSchool;
    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.click_grade)
    FrameLayout clickGrade;
    @Bind(R.id.class_number)
    TextView classNumber;
    @Bind(R.id.click_number)
    FrameLayout clickNumber;
    @Bind(R.id.teacher)
    TextView teacher;
    @Bind(R.id.click_teacher)
    FrameLayout clickTeacher;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.click_sex)
    FrameLayout clickSex;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.click_birthday)
    FrameLayout clickBirthday;
    @Bind(R.id.problem)
    TextView problem;
    @Bind(R.id.click_problem)
    FrameLayout clickProblem;
    @Bind(R.id.click_header)
    FrameLayout clickHeader;
    /**
     * Null until loadProfile's response arrives. showProfile, both save methods and the rows
     * other than the avatar do nothing while it is null.
     */
    private MineDataResponse profile;

    private final int defaultAgeOffset = 10;

    /**
     * selectedAvatarPath holds the local path returned by the photo picker. When uploadedAvatarUrl
     * is non-empty, it is sent as imgUrl on save and appended to the image base URL for the
     * session avatar. Both start empty so the isEmpty checks skip them.
     */
    String selectedAvatarPath = "";
    String uploadedAvatarUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupClickHandlers, which dereferences the bound rows. The
        // profile request starts last, after the view exists.
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this, view);
        // Without this call onCreateOptionsMenu is never invoked, and the finish item never
        // appears.
        setHasOptionsMenu(true);
        setupClickHandlers();
        loadProfile();
        return view;
    }

    public static Fragment newInstance() {
        return new UserProfileFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_complete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_finish:
                // Types 2 and 3 save through the student call, and 0 and 1 through the teacher
                // call. Any other type saves nothing. All items still fall through to super.
                switch (SessionUtils.getUserType()) {
                    case 2:
                    case 3:
                        saveStudentProfile();
                        break;
                    case 0:
                    case 1:
                        saveTeacherProfile();
                        break;
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Name, school and avatar rows are wired for every user. Rows belonging to the other role are
     * hidden with GONE. For a type outside 0 to 3, those six rows stay visible but get no
     * listener.
     */
    private void setupClickHandlers() {
        clickName.setOnClickListener(this);
        clickSchool.setOnClickListener(this);
        clickHeader.setOnClickListener(this);
        // member types 0 and 1 edit teacher fields, 2 and 3 edit student fields
        switch (SessionUtils.getUserType()) {
            case 2:
            case 3:
                clickTeacher.setVisibility(View.GONE);
                clickGrade.setVisibility(View.GONE);
                clickNumber.setVisibility(View.GONE);
                clickProblem.setOnClickListener(this);
                clickSex.setOnClickListener(this);
                clickBirthday.setOnClickListener(this);
                break;
            case 0:
            case 1:
                clickNumber.setOnClickListener(this);
                clickGrade.setOnClickListener(this);
                clickTeacher.setOnClickListener(this);
                clickProblem.setVisibility(View.GONE);
                clickSex.setVisibility(View.GONE);
                clickBirthday.setVisibility(View.GONE);
                break;
        }
    }

    private void loadProfile() {
        // The progress dialog stays up until one of the two callbacks dismisses it. subscribeOn
        // runs the request on the io scheduler, and observeOn delivers the result on the main
        // thread so the callbacks can touch views.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        addSubscription(apiService.getMineData(SessionUtils.getUserId(), SessionUtils.getUserType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(/* onNext = */response -> onProfileLoaded(dialog, response), /* onError = */ throwable -> onProfileLoadError(dialog, throwable)));
    }

    /**
     * profile is stored before showProfile because showProfile reads only the field. Once profile
     * is set, onClick opens every row and both save methods proceed.
     */
    void onProfileLoaded(ProgressDialog dialog, MineDataResponse response) {
        dialog.dismiss();
        this.profile = response;
        showProfile();
    }

    /**
     * On failure profile stays null. Only the avatar row then responds, and saving does nothing.
     * The error is only logged.
     */
    final void onProfileLoadError(ProgressDialog dialog, Throwable throwable) { dialog.dismiss(); Log.e(TAG, "reqData: ", throwable); }

    /**
     * Fills name, school and avatar first, then the fields for the user's role. It sets the same
     * role listeners again as setupClickHandlers. A gender of 1 shows 男 and any other value 女. A
     * headteacher value of 1 shows 是 and anything else 否.
     */
    private void showProfile() {
        if (this.profile != null) {
            name.setText(this.profile.getUserInfo().getUserName());
            school.setText(this.profile.getSchool());
            ImageLoader.load(this.profile.getUserInfo().getAvatar(), ivAvatar);
            switch (SessionUtils.getUserType()) {
                case 2:
                case 3:
                    clickProblem.setOnClickListener(this);
                    clickSex.setOnClickListener(this);
                    clickBirthday.setOnClickListener(this);
                    problem.setText(this.profile.getQuestion());
                    if (this.profile.getGender() == 1) {
                        sex.setText("男");
                    } else {
                        sex.setText("女");
                    }

                    // getBirthday is in seconds. The cast to long happens before the multiply, so
                    // the product is computed in 64 bits; in int arithmetic any value over 2147483
                    // seconds would overflow. Example: 1000000000 s becomes 1000000000000 ms.
                    birthday.setText(DateUtils.formatDate((long) this.profile.getBirthday() * 1000));
                    break;
                case 0:
                case 1:
                    clickNumber.setOnClickListener(this);
                    clickGrade.setOnClickListener(this);
                    clickTeacher.setOnClickListener(this);
                    grade.setText(this.profile.getTeacherClass());
                    if (this.profile.getHeadteacher() == 1) {
                        teacher.setText("是");
                    } else {
                        teacher.setText("否");
                    }

                    // Appending "" makes the count text. Passing an int to setText would instead
                    // treat it as a string resource id.
                    classNumber.setText(this.profile.getStudents() + "");
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Text rows open FragmentBridgeActivity editors with this fragment as the result target.
        // The edited value comes back through onActivityResult, keyed by request code. Until the
        // profile has come (or after it failed) only the avatar can be picked.
        if (this.profile == null && view.getId() != R.id.click_header) {
            return;
        }
        switch (view.getId()) {
            case R.id.click_name:
                FragmentBridgeActivity.startEditName(String.valueOf(this.profile.getUserInfo().getUserName()), this);
                break;
            case R.id.click_school:
                FragmentBridgeActivity.startEditSchool(String.valueOf(this.profile.getSchool()), this);
                break;
            case R.id.click_grade:
                FragmentBridgeActivity.startEditGrade(String.valueOf(this.profile.getTeacherClass()), this);
                break;
            case R.id.click_number:
                FragmentBridgeActivity.startEditCount(String.valueOf(this.profile.getStudents()), this);
                break;
            case R.id.click_teacher:
                showHeadteacherDialog();
                break;
            case R.id.click_sex:
                showGenderDialog();
                break;
            case R.id.click_birthday:
                // true opens the date picker. The silent false path is used only after a date has
                // been chosen.
                pickBirthday(true);
                break;
            case R.id.click_problem:
                FragmentBridgeActivity.startEditProblem(String.valueOf(this.profile.getQuestion()), this);
                break;
            case R.id.click_header:
                pickAvatar();
                break;
        }
    }


    /**
     * The card opens preselected with the current gender. A choice writes 1 for male or 2 for
     * female into profile only, so the server sees it only after the finish item is pressed.
     */
    private void showGenderDialog() {
        ProfileCardView pcv = new ProfileCardView(getActivity());
        pcv.setGender(this.profile.getGender());
        pcv.setOnMaleClickListener(view -> onMaleSelected(pcv, view));
        pcv.setOnFemaleClickListener(view -> onFemaleSelected(pcv, view));
        pcv.show();
    }

    void onMaleSelected(ProfileCardView pcv, View view) {
        profile.setGender(1);
        sex.setText(getString(R.string.male));
        pcv.dismiss();
    }

    void onFemaleSelected(ProfileCardView pcv, View view) {
        profile.setGender(2);
        sex.setText(getString(R.string.female));
        pcv.dismiss();
    }

    /**
     * Opens preselected with the current value. Yes stores 1 and No stores 0 in profile, and the
     * change is sent only on save.
     */
    private void showHeadteacherDialog() {
        ProfileFooterView pfv = new ProfileFooterView(getActivity());
        pfv.setHeadteacher(this.profile.getHeadteacher());
        pfv.setOnYesClickListener(view -> onHeadteacherYes(pfv, view));
        pfv.setOnNoClickListener(view -> onHeadteacherNo(pfv, view));
        pfv.show();
    }

    void onHeadteacherYes(ProfileFooterView pfv, View view){
        profile.setHeadteacher(1);
        teacher.setText("是");
        pfv.dismiss();
    }

    void onHeadteacherNo(ProfileFooterView pfv, View view) {
        profile.setHeadteacher(0);
        teacher.setText("否");
        pfv.dismiss();
    }

    /**
     * Rebuilt on every pickBirthday call. It holds the date the picker opens on, or the date
     * stored into profile on the silent pass.
     */
    Calendar birthdayCalendar;

    /**
     * Seeds the calendar from the birthday label parsed as year-month-day, or ten years before
     * today when the label is empty. With showDialog true it opens the picker at that date. With
     * false it only stores the calendar's time as seconds in profile; this is how onBirthdaySet
     * commits a choice after writing the label.
     */
    private void pickBirthday(boolean showDialog) {
        this.birthdayCalendar = Calendar.getInstance(Locale.getDefault());
        if (!TextUtils.isEmpty(this.birthday.getText().toString())) {
            String oldDateString = String.valueOf(this.birthday.getText().toString());
            // Fallbacks for a label that does not parse: ten years back, the current month in
            // 1-based form, and today's day. Each part is assigned as soon as it parses, so
            // "2010-05" sets year 2010 and month 5, then fails on the third part and keeps today's
            // day.
            int year = this.birthdayCalendar.get(Calendar.YEAR) - 10;
            int month = this.birthdayCalendar.get(Calendar.MONTH) + 1;
            int day = this.birthdayCalendar.get(Calendar.DAY_OF_MONTH);
            try {
                year = Integer.valueOf(oldDateString.split("-")[0]);
                month = Integer.valueOf(oldDateString.split("-")[1]);
                day = Integer.valueOf(oldDateString.split("-")[2]);
            } catch (Exception e) {
            }
            // month - 1 converts back to Calendar's 0-based month, so the label 2010-05-20 gives
            // set(2010, 4, 20). Hour and minute keep the current time of day, so the stored
            // seconds include it.
            this.birthdayCalendar.set(year, month - 1, day);
        } else {
            // With an empty label only the year moves back ten. Month, day and time stay at
            // today's values.
            this.birthdayCalendar.set(Calendar.YEAR, this.birthdayCalendar.get(Calendar.YEAR) - 10);
        }
        DatePickerDialog datePickerDialog = new BirthdayDatePickerDialog(getActivity(), this::onBirthdaySet, this.birthdayCalendar.get(Calendar.YEAR), this.birthdayCalendar.get(Calendar.MONTH), this.birthdayCalendar.get(Calendar.DAY_OF_MONTH));
        if (showDialog) {
            datePickerDialog.show();
        } else {
            // Dividing by 1000 gives seconds, the unit showProfile multiplies back by 1000.
            profile.setBirthday(this.birthdayCalendar.getTimeInMillis() / 1000);
        }
    }

    /**
     * monthOfYear is 0-based, hence the +1 for the label: (2010, 4, 20) becomes 2010-05-20. A date
     * later than now only shows a toast and leaves both label and profile unchanged. Otherwise the
     * label is written first, because pickBirthday(false) parses it back to set profile.
     */
    final void onBirthdaySet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String text = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        Calendar pickedDate = Calendar.getInstance(Locale.getDefault());
        pickedDate.set(year, monthOfYear, dayOfMonth);
        if (pickedDate.getTimeInMillis() > System.currentTimeMillis()) {
            Toast.makeText(getActivity(), "生日超过当前日期", Toast.LENGTH_SHORT).show();
        } else {
            birthday.setText(text);
            pickBirthday(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sends the whole in-memory profile, not just the edited fields. Text values are trimmed and
     * URI-encoded, and numbers go as decimal strings. imgUrl is added only when uploadedAvatarUrl
     * has been filled. Nothing happens before the profile has loaded.
     */
    private void saveStudentProfile() {
        if (this.profile != null) {
            Map<String, String> params = new HashMap<>(10);
            params.put("memberType", SessionUtils.getUserType() + "");
            params.put("memberId", SessionUtils.getUserId() + "");
            params.put("name", Uri.encode(this.profile.getUserInfo().getUserName().trim()));
            params.put("school", Uri.encode(this.profile.getSchool().trim()));
            params.put("birthday", this.profile.getBirthday() + "");
            params.put("gender", this.profile.getGender() + "");
            params.put("problems", Uri.encode(this.profile.getQuestion().trim()));
            if (!TextUtils.isEmpty(uploadedAvatarUrl)) {
                params.put("imgUrl",uploadedAvatarUrl);
            }
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.show();
            addSubscription(apiService.updateStudentInfo(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(/* onNext = */response -> onStudentSaveSuccess(dialog, response), /* onError = */throwable -> onStudentSaveError(dialog, throwable)));
        }
    }

    /**
     * If an avatar was uploaded, the session avatar becomes the habit.img.url system property (or
     * the built-in default) followed by the uploaded key. The session name is replaced if it
     * differs. Each of these changes posts an ActivityEvent on the default EventBus. The hosting
     * activity is then finished.
     */
    void onStudentSaveSuccess(ProgressDialog dialog, BaseResponse response) {
        dialog.dismiss();
        if ( !TextUtils.isEmpty(uploadedAvatarUrl) ) {
            SessionUtils.setAvatar(System.getProperty("habit.img.url", "http://img1.cdn.example/")+uploadedAvatarUrl);
            EventBus.getDefault().post(new ActivityEvent());
        }
        if (!profile.getUserInfo().getUserName().equals(SessionUtils.getUserName())) {
            SessionUtils.setUserName(profile.getUserInfo().getUserName());
            EventBus.getDefault().post(new ActivityEvent());
        }
        Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Only logs the error. The screen stays open with the edits still held in profile, so the user
     * can save again.
     */
    void onStudentSaveError(ProgressDialog dialog, Throwable throwable) { dialog.dismiss(); Log.e(TAG, "reqData: ", throwable); }

    /**
     * Same request flow as saveStudentProfile, but it sends students, teacherClass and headteacher
     * instead of birthday, gender and problems.
     */
    private void saveTeacherProfile() {
        if (this.profile != null) {
            Map<String, String> params = new HashMap<>(10);
            params.put("memberType", SessionUtils.getUserType() + "");
            params.put("memberId", SessionUtils.getUserId() + "");
            params.put("name", Uri.encode(this.profile.getUserInfo().getUserName().trim()));
            params.put("school", Uri.encode(this.profile.getSchool().trim()));
            params.put("students", this.profile.getStudents() + "");
            params.put("teacherClass", Uri.encode(this.profile.getTeacherClass().trim()));
            params.put("headteacher", this.profile.getHeadteacher() + "");
            if (!TextUtils.isEmpty(uploadedAvatarUrl)) {
                params.put("imgUrl",uploadedAvatarUrl);
            }
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.show();
            addSubscription(apiService.updateTeacherInfo(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(/* onNext = */response -> onTeacherSaveSuccess(dialog, response), /* onError = */ throwable -> onTeacherSaveError(dialog, throwable)));
        }
    }

    /**
     * Same follow-up as onStudentSaveSuccess: update the session avatar and name, post events,
     * then finish the activity.
     */
    void onTeacherSaveSuccess(ProgressDialog dialog, BaseResponse response) {
        dialog.dismiss();
        if ( !TextUtils.isEmpty(uploadedAvatarUrl) ) {
            SessionUtils.setAvatar(System.getProperty("habit.img.url", "http://img1.cdn.example/")+uploadedAvatarUrl);
            EventBus.getDefault().post(new ActivityEvent());
        }
        if (!profile.getUserInfo().getUserName().equals(SessionUtils.getUserName())) {
            SessionUtils.setUserName(profile.getUserInfo().getUserName());
            EventBus.getDefault().post(new ActivityEvent());
        }
        Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    void onTeacherSaveError(ProgressDialog dialog, Throwable throwable) { dialog.dismiss(); Log.e(TAG, "reqData: ", throwable); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or picker returns a non-OK result, which leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        // A result without a "data" extra applies an empty string to the chosen field.
        String text = "";
        if (data.hasExtra("data")) {
            text = data.getStringExtra("data");
        }
        // Codes 0 to 4 match the editors that onClick starts (name, school, grade, count,
        // problem). Code 10 is the photo picker from pickAvatar.
        switch (requestCode) {
            case 0:
                this.name.setText(text);
                this.profile.getUserInfo().setUserName(text);
                break;
            case 1:
                this.school.setText(text);
                this.profile.setSchool(text);
                break;
            case 2:
                this.grade.setText(text);
                this.profile.setTeacherClass(text);
                break;
            case 3:
                this.classNumber.setText(text);
                // The count editor must return digits. parseInt throws on empty or non-numeric
                // text, and by then the label has already been set.
                this.profile.setStudents(Integer.parseInt(text));
                break;
            case 4:
                this.problem.setText(text);
                this.profile.setQuestion(text);
                break;
            case 10:
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Each returned path replaces selectedAvatarPath, is shown and starts its own
                // upload. With several photos, the last one is left shown and stored.
                for (String photoPath : selectedPhotos) {
                    selectedAvatarPath = photoPath;
                    ImageLoader.load(selectedAvatarPath, ivAvatar);
                    uploadAvatar();
                }
                break;
        }
    }

    /**
     * Request code 10 routes the result to the photo branch of onActivityResult. The picker
     * receives 8 as SELECTED_PHOTO_SIZE.
     */
    private void pickAvatar() {
        Intent intent = new Intent(getActivity(), PickerPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTO_SIZE",8);
        startActivityForResult(intent,10);
    }

    private void uploadAvatar() {
        // Skips when no path has been chosen. Otherwise the upload runs on a new
        // AvatarUploadThread started with this fragment and the shared OssUploader.
        if (!TextUtils.isEmpty(selectedAvatarPath)) {
            OssUploader oss = OssUploader.getInstance(getActivity());
            new AvatarUploadThread(this, oss).start();
        }
    }

    /**
     * DatePickerDialog whose onDateChanged only delegates to the superclass and whose onStop
     * leaves out the superclass call.
     */
    class BirthdayDatePickerDialog extends DatePickerDialog {
        public BirthdayDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
                                        int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }

        @Override
        protected void onStop() {
        }
    }

}
