/*
 * Shows a teacher's profile for an appointment passed in the arguments under "info" and lets the
 * user follow the teacher, ask a question or book them. Each view creation fires two requests: the
 * teacher's detail, which fills the labels and is kept in appointmentDetail, and the current
 * user's level. The detail's avatar is loaded once as a bitmap and reused as the cover. Follow and
 * appointment taps do nothing until appointmentDetail is set. An appointment tap then fetches the
 * user's own level and points and compares them with the teacher's requirements before opening the
 * booking screen.
 */
package tv.qualatia.habit.fragments.column;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.AppointmentDetailResponse;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;
import tv.qualatia.habit.api.models.responses.LevelResponse;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;

public class TeacherInfoFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_cover)
    ImageView ivCover;

    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.tv_count)
    TextView tvCount;

    @Bind(R.id.btn_follow)
    Button btnFollow;

    @Bind(R.id.btn_chat)
    Button btnChat;

    @Bind(R.id.tv_fee)
    TextView tvFee;

    @Bind(R.id.tv_requirement)
    TextView tvRequirement;

    @Bind(R.id.tv_info)
    TextView tvInfo;

    @Bind(R.id.btn_appointment)
    Button btnAppointment;

    @Bind(R.id.my_level)
    TextView myLevel;

    @Bind(R.id.level)
    FrameLayout level;

    /**
     * Its user id selects the teacher whose detail is loaded; when it is null no request is made.
     */
    private AppointmentResponse appointment;
    /**
     * Null until the detail request succeeds; the follow and appointment handlers read
     * requirements and the teacher from it.
     */
    private AppointmentDetailResponse appointmentDetail;
    /**
     * Kept so onDestroyView can cancel a cover that is still being applied.
     */
    private AsyncTask<Bitmap, Void, Bitmap> coverTask;

    public static Fragment newInstance() {
        return new TeacherInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate rather than onCreateView, so a recreated view reuses the same
        // appointment.
        appointment = (AppointmentResponse) getArguments().getSerializable("info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teacher_info, container, false);
        ButterKnife.bind(this, rootView);
        // These three go to onClick(View); btn_appointment is wired by the binder instead.
        btnFollow.setOnClickListener(this);
        btnChat.setOnClickListener(this);
        level.setOnClickListener(this);
        // Runs on every view creation, so coming back from the back stack fetches detail and level
        // again.
        loadData();
        return rootView;
    }

    private void loadData() {
        if (appointment != null) {
            // The teacher's detail is fetched by the teacher's user id. ignoreError drops
            // failures, leaving the layout's default labels and appointmentDetail null.
            addSubscription(apiService.getAppointmentDetail(appointment.getUserInfo().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDetailLoaded, TeacherInfoFragment::ignoreError));
            // RxJava applies subscribeOn wherever it sits, so this request still runs on io and
            // still delivers on main despite the swapped order.
            addSubscription(apiService.getLevel(SessionUtils.getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::showLevel, this::onLoadError));
        }
    }

    void onDetailLoaded(AppointmentDetailResponse response) {
        // Stored before binding so the tap handlers can use the same response the labels show.
        appointmentDetail = response;
        bindDetail(response);
        Log.e(TAG, "reqData: " + response);
    }

    static void ignoreError(Throwable e) {
        // errors of the detail request are ignored
    }

    void showLevel(LevelResponse response) {
        // For example, level 3 shows LV.3.
        myLevel.setText("LV." + response.getLevel());
    }

    void onLoadError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
    }

    private void bindDetail(AppointmentDetailResponse response) {
        // Attention 0 means not followed, so the button offers 关注; any other value offers 取消关注.
        // onClick reads this text back to decide which way to toggle.
        btnFollow.setText(response.getAttention() == 0 ? "关注" : "取消关注");
        tvName.setText(response.getUserInfo().getUserName());
        tvDesc.setText(response.getDesc());
        // For example, a count of 12 shows 被预约12次.
        tvCount.setText("被预约" + response.getCount() + "次");
        // The avatar is loaded once as a bitmap and used twice: in the round avatar view and,
        // through setCover, as the cover image.
        Glide.with(this)
                .load(response.getUserInfo().getAvatar())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        ivAvatar.setImageBitmap(resource);
                        setCover(resource);
                    }
                });
        tvFee.setText(response.getCost() + "元/次");
        // For example, level 5 and point 20 show 等级5级以上 20积分/次; checkAppointmentConditions gates
        // the booking on the same two values.
        tvRequirement.setText("等级" + response.getLevel() + "级以上 " + response.getPoint() + "积分/次");
        tvInfo.setText(response.getIntroduction());
        // State 1 means already booked. This runs after the binder set the click listener, so
        // clickable false stays in effect and taps no longer reach onClick(); other states leave
        // the button as laid out.
        if (response.getState() == 1) {
            btnAppointment.setClickable(false);
            btnAppointment.setBackgroundColor(getResources().getColor(R.color.bg_color1));
            btnAppointment.setText("已预约");
        }
    }

    void setCover(Bitmap bmp) {
        coverTask = new AsyncTask<Bitmap, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Bitmap... params) {
                // The bitmap passes through unchanged; onPostExecute then sets it on ivCover on
                // the main thread.
                return params[0];
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                ivCover.setImageBitmap(bitmap);
            }
        }.execute(bmp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are null after this point, so a cover still on its way is cancelled.
        ButterKnife.unbind(this);
        if (coverTask != null) {
            // cancel(false) does not interrupt doInBackground, but a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the now-null ivCover is never touched.
            coverTask.cancel(false);
        }
    }

    @OnClick(R.id.btn_appointment)
    public void onClick() {
        // The terms to check come with the detail; a tap before it (or after it failed) does nothing.
        if (appointmentDetail == null) {
            return;
        }
        // The user's level and points are fetched fresh on each tap and only then compared.
        // ignoreInfoError drops request errors, and the tap then has no visible effect.
        addSubscription(apiService.getUserInfo(SessionUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMineInfoLoaded, TeacherInfoFragment::ignoreInfoError));
    }

    void onMineInfoLoaded(MineInfoResponse response) {
        checkAppointmentConditions(response);
        Log.e(TAG, "reqData: " + response);
    }

    static void ignoreInfoError(Throwable e) {
        // errors of the user info request are ignored
    }

    private void checkAppointmentConditions(MineInfoResponse response) {
        // Level is checked before points, so a user short on both sees only the level message. For
        // example, required level 5 against user level 4 opens this dialog; equal values pass.
        if (appointmentDetail.getLevel() > response.getUserInfo().getLevel()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("很抱歉，您未达到所需等级！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (appointmentDetail.getPoint() > response.getPoint()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("很抱歉，您的积分不足！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Both checks passed, so the booking screen opens for this teacher's user id.
            FragmentBridgeActivity.startAppoint(getActivity(), appointmentDetail.getUserInfo().getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_follow:
                // The follow state and the teacher come with the detail; a tap before it does
                // nothing.
                if (appointmentDetail == null) {
                    break;
                }
                // The current label chooses the request: 关注 sends 1 (follow), and any other text
                // sends 0 (unfollow).
                boolean isAttention = TextUtils.equals(btnFollow.getText().toString(), "关注");
                int attention = isAttention ? 1 : 0;
                changeAttention(appointmentDetail.getUserInfo(), attention);
                break;
            case R.id.btn_chat:
                FragmentBridgeActivity.launchFragmentWithTitle(v.getContext(), "AskFragment", "提问");
                break;
            case R.id.level:
                FragmentBridgeActivity.startMyLevel(getActivity());
                break;
        }
    }

    private void changeAttention(UserObj userObj, int attention) {
        addSubscription(apiService.changeAttention(userObj.getUserId(), attention, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAttentionResult, this::onAttentionError));
    }

    void showAttentionResult(ChangeAttentionResponse response) {
        // The label follows the server's state, not the requested one: state 1 means followed, so
        // the button then offers to unfollow.
        btnFollow.setText(response.getState() == 1 ? "取消关注" : "关注");
        Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
    }

    /**
     * On failure the label keeps its old text, so the next tap sends the same request.
     */
    void onAttentionError(Throwable throwable) {
        Log.e(TAG, "attention:", throwable);
    }
}
