/*
 * Shows another user's profile: a header with avatar, blurred cover, counts and follow state, plus
 * tabbed pages supplied to BaseTabFragment. The user arrives as a serialized argument in onCreate.
 * onBindOtherView binds the views, registers click handling and requests the profile on an IO
 * thread, then passes it to bindData on the main thread. bindData loads the avatar through Glide
 * and hands the bitmap to setBackgroundImage, which blurs it on an AsyncTask. Clicks route through
 * onClick, and the follow button toggles state through follow, which rewrites the label from the
 * server's answer.
 */
package tv.qualatia.habit.fragments.reflect;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.viewpagerindicator.UnderlinePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.utils.UserDisplayHelper;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;
import tv.qualatia.habit.utils.BitmapBlurUtil;

public class UserInfoFragment extends BaseTabFragment implements View.OnClickListener {
    @Bind(R.id.iv_cover_bg)
    ImageView ivCoverBg;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_following)
    LinearLayout llFollowing;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.iv_level_subscript)
    ImageView ivLevelSubscript;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.ll_followers)
    LinearLayout llFollowers;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.btn_follow)
    Button btnFollow;
    @Bind(R.id.btn_private_message)
    Button btnPrivateMessage;
    @Bind(R.id.ctl_collapsing_toolbar_layout)
    CollapsingToolbarLayout ctlCollapsingToolbarLayout;
    @Bind(R.id.ll_pager_title)
    LinearLayout llPagerTitle;
    @Bind(R.id.vp_underline_pager_indicator)
    UnderlinePageIndicator vpUnderlinePagerIndicator;
    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;

    /**
     * Read from the "userInfo" argument in onCreate, where newInstance and
     * FragmentBridgeActivity.startUserInfo put it.
     */
    private UserObj user;
    /**
     * Holds the last profile response. Until the request completes it is null, and the avatar
     * click does nothing.
     */
    private MineInfoResponse mineInfoResponse;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param user The user shown.
     * @return A new instance of fragment UserInfoFragment.
     */
    public static UserInfoFragment newInstance(UserObj user) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("userInfo", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must supply the argument, because the title, tab and request code below
        // dereference user.
        if (getArguments() != null) {
            user = (UserObj) getArguments().getSerializable("userInfo");
        }
        // Needed so that onCreateOptionsMenu is called, which is where the action bar title is set
        // to the user's name.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setActionBarTitle(user.getUserName());
    }

    @Override
    protected void onBindOtherView( View view) {
        // Binding has to come before the listener calls below, since the fields stay null until
        // the generated binder fills them.
        ButterKnife.bind(this, view);

        ivLevelSubscript.setOnClickListener(this);
        llFollowers.setOnClickListener(this);
        llFollowing.setOnClickListener(this);

        btnFollow.setOnClickListener(this);
        btnPrivateMessage.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);

        // The response is stored as well as shown, so the avatar click can open its image later,
        // and the returned user is passed to UserDisplayHelper.saveUserObj. Errors are only
        // logged, which leaves the header unfilled and mineInfoResponse null.
        addSubscription(apiService
                .getUserInfo(user.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(mineInfoResponse -> {
                    this.mineInfoResponse = mineInfoResponse;
                    bindData(mineInfoResponse);
                    UserDisplayHelper.saveUserObj(mineInfoResponse.getUserInfo());
                }, e -> {
                    Log.e(TAG, "onBindOtherView: ", e);
                }));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_other;
    }

    @Override
    protected LinearLayout getTitleView() {
        return (LinearLayout) getContentView().findViewById(R.id.ll_pager_title);
    }

    @Override
    protected UnderlinePageIndicator getIndicator() {
        return (UnderlinePageIndicator) getContentView().findViewById(R.id.vp_underline_pager_indicator);
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) getContentView().findViewById(R.id.vp_viewpager);
    }

    @Override
    protected String[] getTitles() {
        // A user type of 1 gets two tabs, and any other type gets a third. The counts here and in
        // getFragments must agree: type 2, for example, yields three titles and three page
        // classes.
        return user.getUserType() != 1 ? new String[]{"成长记录", "ta的习惯", "家庭习惯"} : new String[]{"成长记录", "ta的习惯"};
    }

    @Override
    protected Class<BaseFragment>[] getFragments() {
        if (user.getUserType() != 1) {
            return new Class[]{UserPagerItemFragment.class, UserPagerItemFragment.class, UserPagerItemFragment.class};
        } else {
            return new Class[]{UserPagerItemFragment.class, UserPagerItemFragment.class};
        }
    }

    @Override
    protected Bundle[] getFragmentArgs() {
        // Each bundle carries the shared user and its tab position in index, which runs from 0 to
        // 2.
        Bundle args1 = new Bundle();
        args1.putInt("index", 0);
        args1.putSerializable("user", user);

        Bundle args2 = new Bundle();
        args2.putInt("index", 1);
        args2.putSerializable("user", user);

        Bundle args3 = new Bundle();
        args3.putInt("index", 2);
        args3.putSerializable("user", user);
        return new Bundle[]{args1, args2, args3};
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the work until after layout, when getHitRect returns the view's real
        // bounds in its parent's coordinates. Widening by 40 pixels on each side turns a 48×48
        // icon into a 128×128 touch area, and the parent routes touches in that area to the icon.
        // A parent holds one delegate, so this replaces any delegate already set.
        ivLevelSubscript.post(() -> {
            Rect rect = new Rect();
            ivLevelSubscript.getHitRect(rect);
            rect.top -= 40;    // increase top hit area
            rect.left -= 40;   // increase left hit area
            rect.bottom += 40; // increase bottom hit area
            rect.right += 40;  // increase right hit area
            TouchDelegate touchDelegate = new TouchDelegate(rect, ivLevelSubscript);
            ((View) ivLevelSubscript.getParent()).setTouchDelegate(touchDelegate);
        });
    }

    private void bindData(MineInfoResponse response) {
        // The SimpleTarget asks Glide for a 200×200 center-cropped bitmap. When it is ready, the
        // same bitmap fills the avatar and is passed on to be blurred for the cover.
        Glide.with(this).load(response.getUserInfo().getAvatar()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(200, 200) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ivAvatar.setImageBitmap(resource);
                setBackgroundImage(resource);
            }
        });

        tvFocus.setText(String.valueOf(response.getAttentionCount()));
        tvFans.setText(String.valueOf(response.getFansCount()));
        tvName.setText(String.valueOf(response.getUserInfo().getUserName()));
        // An attented value of 0 shows the follow label and any other value shows the unfollow
        // label. onClick later reads this label to choose the request.
        if (response.getAttented() == 0) btnFollow.setText("关注"); else btnFollow.setText("取消关注");
    }

    final void setBackgroundImage(Bitmap resource) {
        // Blurs on a background thread so the main thread is not stalled. onPostExecute then sets
        // the result on the main thread.
        new AsyncTask<Bitmap, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Bitmap... params) {
                return BitmapBlurUtil.blur(params[0], 5, false);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The task can finish after onDestroyView, when ButterKnife.unbind has nulled the
                // field, so the check keeps a late result from being applied.
                if (ivCoverBg != null) {
                    ivCoverBg.setImageBitmap(bitmap);
                }
            }
        }.execute(resource);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_level_subscript:
                FragmentBridgeActivity.startMyLevel(getActivity());
                break;
            case R.id.ll_followers:
                // 根据id 查看用户的粉丝
                FragmentBridgeActivity.startFollowing(getActivity(), user);
                break;
            case R.id.ll_following:
                // 根据id 查看用户关注的人
                FragmentBridgeActivity.startFollower(getActivity(), user, "关注");
                break;
            case R.id.btn_private_message:
                // Action to talk with user by single
                ChatActivity.start(getActivity(), user);
                break;
            case R.id.btn_follow:
                // Action follow user
                boolean flag = TextUtils.equals(btnFollow.getText().toString(), "关注");
                follow(user, flag ? 1 : 0);
                break;
            case R.id.iv_avatar:
                // Until the profile request succeeds there is no avatar URL, so the click is
                // ignored.
                if (mineInfoResponse == null) {
                    break;
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(mineInfoResponse.getUserInfo().getAvatar());
                FragmentBridgeActivity.startBigImage(getContext(), strings, 0);
                break;
            default:
                // Ids not handled here fall through to the base class's click handling.
                super.onClick(v);
                break;
        }
    }

    private void follow(UserObj user, int state) {
        // The reply's state drives the label: 1 shows the unfollow text and any other value shows
        // the follow text. Its info message appears as a toast. Failures are only logged, so the
        // label keeps its previous text.
        addSubscription(apiService
                .changeAttention(user.getUserId(), state, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attention -> {
                    btnFollow.setText(attention.getState() == 1 ? "取消关注" : "关注");
                    Toast.makeText(getActivity(), attention.getInfo(), Toast.LENGTH_SHORT).show();
                }, e -> {
                    Log.e(TAG, "attention:", e);
                }));
    }
}
