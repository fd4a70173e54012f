/*
 * Lets the user sign up for an activity, pick a headcount and a payment method and pay, or review
 * an earlier sign-up and cancel its unpaid order. onCreateView reads the "activityObj" argument:
 * an earlier sign-up fills the form and, when unpaid, keeps its order id for the cancel menu,
 * while a plain activity starts a new sign-up at one person with working +/- buttons. On confirm,
 * onClick checks the inputs and sends the sign-up; onSignUpSuccess stores the response, whose info
 * startPayment uses as the order number. Network calls run on an IO thread and report back on the
 * main thread.
 */
package tv.qualatia.habit.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.api.models.responses.PrepayResponse;
import tv.qualatia.habit.events.HabitEvent;
import tv.qualatia.habit.events.SignedUpEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.pay.PayException;
import tv.qualatia.habit.pay.PayManager;
import tv.qualatia.habit.pay.PayOrder;

public class SinUpActivityFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.rg_payment_type)
    RadioGroup rgPaymentType;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.del)
    ImageView del;
    @Bind(R.id.total)
    TextView total;
    /**
     * adapt activity or my activity list to sinUp
     */
    MyActivityListItemResponse myActivity;
    /**
     * callback entity for successful response
     */
    BaseResponse signUpResponse;

    /**
     * which activity sign up or modify
     */
    int activityId;

    /**
     * payment Type 1 - wechat, 0 - aliPay
     */
    int payType;
    /**
     * single cost with activity
     */
    double unitCost;
    /**
     * total amount
     */
    private double totalAmount;

    /**
     * Created in startPayment only for payType 1, before the prepay request whose result reaches
     * sendWxPayRequest, so it is set by the time that method uses it.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    /**
     * Stays empty unless onCreateView finds an unpaid earlier sign-up; deleteActivity sends it to
     * cancelOrder.
     */
    private String orderId = "";
    /**
     * Used as both subject and body of the PayOrder built in startPayment.
     */
    String activityName;

    public static Fragment newInstance() {
        return new SinUpActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sin_up_activity, container, false);
        ButterKnife.bind(this, rootView);

        // The argument may hold either type; a value of neither type leaves activityId and
        // unitCost at 0 and the count text unchanged, though confirm still gets its listener
        // below.
        Serializable mayBeActivityObj = getArguments().getSerializable("activityObj");
        if (mayBeActivityObj instanceof MyActivityListItemResponse) {
            myActivity = (MyActivityListItemResponse) getArguments().getSerializable("activityObj");

            if (!TextUtils.isEmpty(myActivity.getName()))
                etName.setText(myActivity.getName());

            if (!TextUtils.isEmpty(myActivity.getTel()))
                etMobile.setText(myActivity.getTel());

            activityId = myActivity.getActivityInfo().getId();

            unitCost = myActivity.getActivityInfo().getCost();

            activityName = myActivity.getActivityInfo().getName();

            count.setText(myActivity.getPerson() + "");
            count.setTextColor(Color.GRAY);

            // Total is headcount times unit cost, e.g. 3 persons at 20.0 gives 60.0, shown as
            // "60.0" because the double is appended to a string.
            totalAmount = myActivity.getPerson() * myActivity.getActivityInfo().getCost();
            total.setText(totalAmount + "");

            // Only when getPay() is 0 does the screen offer the cancel menu and keep the order id
            // that the menu cancels.
            if (myActivity.getPay() == 0) {
                setHasOptionsMenu(true);
                orderId = myActivity.getOrderId();
            }
        } else if (mayBeActivityObj instanceof ActivityObj) {
            ActivityObj activityObj = (ActivityObj) getArguments().getSerializable("activityObj");
            activityId = activityObj.getId();
            unitCost = activityObj.getCost();

            // A new sign-up starts at one person, so the total equals the unit cost.
            totalAmount = activityObj.getCost();
            total.setText(totalAmount + "");

            activityName = activityObj.getName();

            count.setText("1");
            etName.setEnabled(true);
            etMobile.setEnabled(true);
            add.setEnabled(true);
            del.setEnabled(true);

            add.setOnClickListener(this);
            del.setOnClickListener(this);
        }

        btnConfirm.setOnClickListener(this);

        // Preselecting this button makes payType resolve to 0 on confirm unless the user picks the
        // other option.
        rgPaymentType.check(R.id.rb_alipay);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Runs only after setHasOptionsMenu(true), which onCreateView calls just for an unpaid
        // earlier sign-up.
        inflater.inflate(R.menu.menu_order_cancel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_cancel:
                // Asks the user to confirm deleting the sign-up; the positive button goes to
                // deleteActivity, the negative one only closes the dialog, and the result of super
                // is returned either way.
                new AlertDialog.Builder(getActivity()).setTitle("警告")
                        .setMessage("确认删除已报名活动么？")
                        .setPositiveButton("确定", this::deleteActivity)
                        .setNegativeButton("取消", SinUpActivityFragment::dismissDialog)
                        .show();

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the confirm dialog and asks the server to cancel orderId. The result is handled on
     * the main thread, unless the screen has been left.
     */
    final void deleteActivity(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The same dialog is passed on to onDeleteResponse, which dismisses it a second time.
        addSubscription(apiService.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDeleteResponse(dialog, response), this::onDeleteError));
    }

    /**
     * On success it shows the server's info text, posts HabitEvent and closes the hosting
     * activity; on an unsuccessful response nothing is shown and the screen stays open.
     */
    final void onDeleteResponse(DialogInterface dialog, BaseResponse response) {
        dialog.dismiss();
        if (response.success()) {
            Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new HabitEvent());
            getActivity().finish();
        }
    }

    /**
     * Tells the user that cancelling the sign-up failed and to try again later.
     */
    void onDeleteError(Throwable throwable) {
        Toast.makeText(getActivity(), "取消报名失败, 请稍后再试", Toast.LENGTH_SHORT).show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Needs signUpResponse from onSignUpSuccess, whose info is the order number. payType 1 asks
     * the server for prepay data and then hands off to the WeChat SDK; any other value builds a
     * PayOrder for totalAmount and passes it to PayManager.create(payType). A PayException is only
     * logged, so the user sees no message.
     */
    private void startPayment() {
        if (payType == 1) {
            // The app is registered with the SDK before any pay request is sent through wxApi.
            wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            apiService.prepay(signUpResponse.getInfo(), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::sendWxPayRequest, this::onPrepayError);

        } else {
            PayOrder order = new PayOrder();
            order.setOrderNo(signUpResponse.getInfo());
            order.setAmount(totalAmount);
            order.setSubject(activityName);
            order.setBody(activityName);
            try {
                PayManager.create(payType)
                        .pay(getActivity(), order);
            } catch (PayException ex) {
                Log.e(TAG, "startPayment: ", ex);
            }
        }
    }

    /**
     * Copies the server's prepay fields one by one into a PayReq and passes it to the SDK, which
     * carries out the payment.
     */
    void sendWxPayRequest(PrepayResponse response) {
        final com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getPartnerid();
        request.prepayId = response.getPrepayId();
        request.packageValue = response.getPackageValue();
        request.nonceStr = response.getNonceStr();
        request.timeStamp = response.getTimestamp();
        request.sign = response.getSign();

        wxApi.sendReq(request);
    }

    /**
     * A failed prepay request is only logged; the user gets no message.
     */
    final void onPrepayError(Throwable thr) {
        Log.e(TAG, "prePay:", thr);
    }

    /**
     * Handles confirm, and the del and add buttons, which only get this listener for a new
     * sign-up.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // An empty or negative headcount stops the sign-up with a toast asking for a valid
                // number of participants.
                if (TextUtils.isEmpty(count.getText().toString()) || Double.parseDouble(count.getText().toString()) < 0) {
                    try {
                        Integer.parseInt(count.getText().toString());
                    } catch (NumberFormatException ex) {
                        Toast.makeText(getActivity(), "请输入正确的报名人数", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    Toast.makeText(getActivity(), "请输入正确的报名人数", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // A name must have at least two characters, so a one-character name is rejected.
                if (TextUtils.isEmpty(etName.getText()) || etName.getText().length() < 2) {
                    Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The mobile number only needs at least ten characters; its content is not checked
                // further.
                if (TextUtils.isEmpty(etMobile.getText()) || etMobile.getText().length() < 10) {
                    Toast.makeText(getActivity(), "请输入一个手机号码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // The Alipay button maps to 0 and any other checked button to 1.
                payType = rgPaymentType.getCheckedRadioButtonId() == R.id.rb_alipay ? 0 : 1;

                // Name and mobile are URI-encoded before sending, and the headcount goes as an
                // int.
                addSubscription(apiService.signUpActivity(activityId, Uri.encode(etName.getText().toString()),
                        Uri.encode(etMobile.getText().toString()), Integer.parseInt(count.getText().toString()), payType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSignUpSuccess,
                                this::onSignUpError));
                break;

            case R.id.del:
                // The count never drops below 1; e.g. 2 persons at 15.5 become 1 and the total
                // 15.5, while at 1 nothing changes.
                int countNum = Integer.parseInt(count.getText().toString());
                if (countNum > 1) {
                    countNum--;
                    count.setText(countNum + "");
                    totalAmount = countNum * unitCost;
                    total.setText(totalAmount + "");

                }
                break;

            case R.id.add:
                // There is no upper bound; e.g. 2 persons at 15.5 become 3 and the total 46.5.
                countNum = Integer.parseInt(count.getText().toString());
                countNum++;
                count.setText(countNum + "");
                totalAmount = countNum * unitCost;
                total.setText(totalAmount + "");
                break;
        }
    }

    /**
     * The response has to be stored before startPayment, which reads it. The event is posted
     * without waiting for the prepay request to finish.
     */
    void onSignUpSuccess(BaseResponse response) {
        this.signUpResponse = response;
        startPayment();
        //刷新活动列表
        EventBus.getDefault().post(new SignedUpEvent());
    }

    /**
     * Tells the user that the sign-up failed and to try again later.
     */
    void onSignUpError(Throwable throwable) {
        Toast.makeText(getActivity(), "报名失败, 请稍后再试", Toast.LENGTH_SHORT)
                .show();
    }
}
