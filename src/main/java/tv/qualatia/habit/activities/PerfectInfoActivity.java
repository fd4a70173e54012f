/*
 * Collects profile details for a new user and submits them to the server. The user type passed
 * through start decides which input group is visible: types 2 and 3 show the personal fields and
 * the intro, and type 1 shows the teacher fields. Taps on the gender, birthday and head-teacher
 * views open pickers through onClick. clickStart validates the visible group, converts the
 * birthday to epoch seconds, URL-encodes the text fields and sends everything through
 * addSubscription on an IO thread. showResult or showError then runs on the main thread, and a
 * successful response opens the invite screen.
 */
package tv.qualatia.habit.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.views.ClearableEditText;

public class PerfectInfoActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    ClearableEditText etName;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.et_school)
    ClearableEditText etSchool;
    @Bind(R.id.et_desc)
    ClearableEditText etDesc;
    @Bind(R.id.ll_not_teacher)
    LinearLayout llNotTeacher;
    @Bind(R.id.et_teacher_name)
    ClearableEditText etTeacherName;
    @Bind(R.id.et_teacher_school)
    ClearableEditText etTeacherSchool;
    @Bind(R.id.et_teacher_class)
    ClearableEditText etTeacherClass;
    @Bind(R.id.et_students)
    ClearableEditText etStudents;
    @Bind(R.id.tv_headteacher)
    TextView tvHeadteacher;
    @Bind(R.id.tv_isteacher)
    TextView tvIsteacher;
    @Bind(R.id.ll_headteacher)
    LinearLayout llHeadteacher;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.tv_intro)
    TextView tvIntro;

    int userType = 0;

    /**
     * The type travels as the user_type extra, and onCreate falls back to 3 when that extra is
     * absent.
     */
    public static void start(Context context, int userType) {
        Intent intent = new Intent(context, PerfectInfoActivity.class);
        intent.putExtra("user_type", userType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the default of 3, a launch without the extra behaves exactly like type 3.
        userType = getIntent().getIntExtra("user_type", 3);

        // A type other than 1, 2 or 3 hides all three groups, and clickStart then skips validation
        // because its switch has no default case.
        tvIntro.setVisibility((userType == 3 ||
                userType == 2) ? View.VISIBLE : View.GONE);

        llNotTeacher.setVisibility((userType == 3 ||
                userType == 2) ? View.VISIBLE : View.GONE);

        llTeacher.setVisibility(userType == 1 ? View.VISIBLE : View.GONE);

        // The activity is registered as the click listener, and onClick switches on the view id to
        // choose which dialog to open.
        tvHeadteacher.setOnClickListener(this);

        tvBirthday.setOnClickListener(this);

        tvGender.setOnClickListener(this);
    }

    @OnClick(R.id.btn_start)
    public void clickStart(View v) {
        // 验证输入
        Pattern p = Pattern.compile("[0-9]*");
        // Only the group visible for the current type is validated. The other group's fields are
        // still sent below, normally empty. The pattern accepts only digit strings, and it accepts
        // the empty string too, so the isEmpty check is what rejects a blank student count.
        switch (userType) {
            case 3:
            case 2:
                if (etName.getText().toString().isEmpty() ||
                        tvGender.getText().toString().isEmpty() ||
                        tvBirthday.getText().toString().isEmpty() ||
                        etSchool.getText().toString().isEmpty() ||
                        etDesc.getText().toString().isEmpty()) {
                    Toast.makeText(this, "资料填写不完善", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 1:
                if (etTeacherName.getText().toString().isEmpty() ||
                        etTeacherSchool.getText().toString().isEmpty() ||
                        etTeacherClass.getText().toString().isEmpty() ||
                        etStudents.getText().toString().isEmpty() ||
                        !p.matcher(etStudents.getText().toString()).matches()) {
                    Toast.makeText(this, "资料填写不完善", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        // The birthday text is parsed as yyyy-MM-dd in the default time zone, so a value in that
        // form becomes local midnight of that day in milliseconds, which is then divided by 1000.
        // If parsing fails, birthTime keeps its earlier value, which is 0 before the first
        // successful parse.
        Calendar cal = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(tvBirthday.getText().toString());
            cal.setTime(date);
            birthTime = cal.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Gender is 1 when the text contains 男 and 0 otherwise, including when it is empty.
        // Prefixing "0" turns an empty student count into 0 instead of throwing, but a count
        // beyond int range still throws NumberFormatException. One-argument URLEncoder.encode uses
        // the platform default charset.
        addSubscription(API.completeInformation(
                birthTime, // 生日(秒)
                tvGender.getText().toString().contains("男") ? 1 : 0, // 性别 0(女) or 1(男)
                URLEncoder.encode(etName.getText().toString()), // 姓名
                URLEncoder.encode(etDesc.getText().toString()), // 简介
                URLEncoder.encode(etSchool.getText().toString()), // 学校
                TextUtils.equals(tvHeadteacher.getText().toString(), "是") ? 1 : 0,// 是否为班主任
                Integer.valueOf("0" + etStudents.getText().toString()),  // 该班级所带学生数
                URLEncoder.encode(etTeacherClass.getText().toString()), // 现在负责的班级名称
                URLEncoder.encode(etTeacherName.getText().toString()), // 用户名 (the teacher's name; empty for parents)
                URLEncoder.encode(etTeacherSchool.getText().toString()),// 现在就职的学校
                userType                      // 用户类型
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult,
                        this::showError));
    }

    // 显示返回结果
    private void showResult(BaseResponse response) {
        // The server's info message is shown whether the request succeeded or not. Only success
        // navigates onward, and this activity stays open behind the invite screen.
        Toast.makeText(this, response.getInfo(), Toast.LENGTH_SHORT).show();
        if (response.success()) {
            InviteActivity.start(this);
        }
    }

    // 显示错误
    private void showError(Throwable error) {
        Toast.makeText(this, "完善资料失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Birthday in whole seconds since the epoch, set by clickStart just before the request is
     * built.
     */
    private long birthTime;

    /**
     * Positions 0 and 1 of this array are the indexes the gender dialog preselects.
     */
    public String[] genderOptions = {"男", "女"};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_headteacher:
            case R.id.tv_isteacher:
            case R.id.tv_headteacher:
                // Preselects index 0 when the text is 是 and index 1 otherwise, including when
                // nothing has been chosen yet.
                new AlertDialog.Builder(this).setSingleChoiceItems(yesNoOptions, !TextUtils.equals(tvHeadteacher.getText().toString(), "是") ? 1 : 0, new HeadteacherPickListener(this))
                        .show();
                break;

            case R.id.tv_gender:
                // Preselects 男 only when the current text equals it exactly, so an empty field
                // starts on 女.
                new AlertDialog.Builder(this).setSingleChoiceItems(genderOptions, !TextUtils.equals(tvGender.getText().toString(), "男") ? 1 : 0, new GenderPickListener(this))
                        .show();
                break;

            case R.id.tv_birthday:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date, not on any birthday already shown.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new BirthdayPickListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    public String[] yesNoOptions = {"是", "否"};
}
