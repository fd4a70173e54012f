/*
 * Shows a user profile page with an avatar, a blurred cover, follow counts, a row of count tabs
 * and a view pager of MinePagerItemFragment pages. onBindOtherView binds the views, wraps each tab
 * child in a TabHolder and requests the user's info. The reply is stored in mineInfoResponse and
 * drawn by bindData: setData fills the counts, while the avatar is loaded and then blurred into
 * the cover by setBackgroundImage. onClick routes taps by view id, and the branches that need
 * profile data do nothing until a reply has arrived. onEvent reacts to bus events by reloading the
 * name and avatar, closing the activity, or fetching the counts again.
 */
package tv.qualatia.habit.fragments.reflect;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.UnderlinePageIndicator;

import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.events.ActivityEvent;
import tv.qualatia.habit.events.ShareEvent;
import tv.qualatia.habit.events.UserEvent;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.BitmapBlurUtil;
import tv.qualatia.habit.utils.SessionUtils;

public class MineFragment extends BaseTabFragment implements View.OnClickListener, EventCallback {
    /**
     * newInstance stores its argument under this key, and onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.ctl_collapsing_toolbar_layout)
    CollapsingToolbarLayout ctlCollapsingToolbarLayout;
    @Bind(R.id.iv_cover_bg)
    ImageView ivCoverBg;
    @Bind(R.id.iv_level_subscript)
    ImageView ivLevelSubscript;
    @Bind(R.id.vp_underline_pager_indicator)
    UnderlinePageIndicator vpUnderlinePagerIndicator;
    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.ll_following)
    LinearLayout llFollowing;
    @Bind(R.id.ll_followers)
    LinearLayout llFollowers;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_pager_title)
    LinearLayout llPagerTitle;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.tv_fans)
    TextView tvFans;


    private String mParam1;
    /**
     * Binds in its constructor, so tvValue and tvName are usable as soon as the holder exists.
     */
    protected static class TabHolder {
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.tv_name)
        TextView tvName;
        private View itemView;

        public TabHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Keyed by each tab's title from R.array.mine_tab, so a repeated title replaces the earlier
     * holder.
     */
    private Map<String, TabHolder> tabHolderMap = new WeakHashMap<String, TabHolder>();
    /**
     * Last profile response; the click handlers read user info and points from it, and do nothing
     * while it is null (before the reply, or after a failed request).
     */
    MineInfoResponse mineInfoResponse;

    /**
     * The value travels in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static MineFragment newInstance(String param1) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_mine, menu);
        super.onCreateOptionsMenu(menu, inflater);
        setActionBarTitle(getString(R.string.mine));
    }

    @Override
    protected void onBindOtherView(View view) {
        // This must come before the listener calls below, because the fields stay null until it
        // runs.
        ButterKnife.bind(this, view);
        ivLevelSubscript.setOnClickListener(this);
        llFollowers.setOnClickListener(this);
        llFollowing.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        // Tab children are paired with titles by position. The array needs at least as many
        // entries as llTabs has children: with four children, index 3 must exist or the loop
        // throws.
        String[] array = getResources().getStringArray(R.array.mine_tab);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            TabHolder tabHolder = new TabHolder(llTabs.getChildAt(i));
            tabHolderMap.put(array[i], tabHolder);
            // Each tab shows "0" until the profile reply arrives.
            tabHolder.tvValue.setText("0");
            tabHolder.tvName.setText(array[i]);
            tabHolder.itemView.setOnClickListener(this);
        }
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callback can touch views. On error the failure is only logged, mineInfoResponse
        // stays null, and the guarded click branches do nothing.
        addSubscription(apiService.getUserInfo(SessionUtils.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response->{
                    mineInfoResponse = response;
                    bindData(response);
                }, e->Log.e(TAG, "onBindOtherView: ", e)));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected LinearLayout getTitleView() {
        // This and the next two getters look the view up in the content view each time rather than
        // reading the bound fields.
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

    // The third tab is left out when the user type is 1
    @Override
    protected String[] getTitles() {
        return SessionUtils.getUserType() != 1 ? new String[]{"成长记录", "我的习惯", "家庭习惯"} : new String[]{"成长记录", "我的习惯"};
    }

    @Override
    protected Class<BaseFragment>[] getFragments() {
        // The page count must match getTitles: three pages normally, two when the user type is 1.
        return SessionUtils.getUserType() != 1 ? new Class[]{MinePagerItemFragment.class, MinePagerItemFragment.class, MinePagerItemFragment.class} : new Class[]{MinePagerItemFragment.class, MinePagerItemFragment.class};
    }


    @Override
    protected Bundle[] getFragmentArgs() {
        // Always returns three bundles, whatever the user type, and each carries its page position
        // under "index".
        Bundle bundle0 = new Bundle();
        bundle0.putInt("index", 0);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index", 2);
        return new Bundle[]{bundle0, bundle1, bundle2};
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindData(MineInfoResponse info) {
        // The avatar is decoded as a 200x200 centre-cropped bitmap. When it is ready, the same
        // bitmap fills the avatar and is sent to be blurred for the cover.
        Glide.with(this).load(info.getUserInfo().getAvatar()).asBitmap().centerCrop().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(200, 200) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                ivAvatar.setImageBitmap(resource);
                setBackgroundImage(resource);
            }
        });

        // Runs at once, without waiting for the image load.
        setData(info);
    }

    private void setData(MineInfoResponse info) {
        // Reads each tab's views with findViewById instead of through tabHolderMap. Titles are
        // paired by position, as in onBindOtherView.
        String[] titles = getResources().getStringArray(R.array.mine_tab);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            View view = llTabs.getChildAt(i);
            TextView title = (TextView) view.findViewById(R.id.tv_name);
            TextView value = (TextView) view.findViewById(R.id.tv_value);
            title.setText(titles[i]);
            // Position selects the count: 0 is points, 1 questions, 2 activities, and any later
            // position shows orders. With four tabs, index 3 takes the default branch.
            switch (i) {
                case 0:
                    value.setText(String.valueOf(info.getPoint()));
                    break;
                case 1:
                    value.setText(String.valueOf(info.getQuestions()));
                    break;
                case 2:
                    value.setText(String.valueOf(info.getActivities()));
                    break;
                default:
                    value.setText(String.valueOf(info.getOrders()));
            }
        }

        tvFocus.setText(String.valueOf(info.getAttentionCount()));
        tvFans.setText(String.valueOf(info.getFansCount()));
        // The name comes from the session, not from the response.
        tvName.setText(SessionUtils.getUserName());
    }

    /**
     * Sends the same request as onBindOtherView but calls only setData, so the avatar and cover
     * keep their current images.
     */
    private void refreshData(){
        addSubscription(apiService.getUserInfo(SessionUtils.getUserId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response->{
                    mineInfoResponse = response;
                    setData(mineInfoResponse);
                }, e->Log.e(TAG, "onBindOtherView: ", e)));
    }

    final void setBackgroundImage(Bitmap bitmap) {
        // The blur runs on a background thread, and the result is applied in onPostExecute on the
        // main thread.
        new AsyncTask<Bitmap, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Bitmap... params) {
                return BitmapBlurUtil.blur(params[0], 5, false);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The task can finish after onDestroyView has unbound the fields, leaving
                // ivCoverBg null. The check skips the update in that case.
                if (ivCoverBg != null) {
                    ivCoverBg.setImageBitmap(bitmap);
                }
            }
        }.execute(bitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the ivCoverBg check in setBackgroundImage depends
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Tab items reach this switch through the listener each TabHolder sets on its item view.
        // Any id not listed here goes to the base class.
        switch (v.getId()) {
            case R.id.iv_level_subscript:
                FragmentBridgeActivity.startMyLevel(getActivity());
                break;
            case R.id.ll_followers:
                // Needs the user info from the reply, so a tap before it arrives is ignored.
                if (mineInfoResponse != null) {
                    FragmentBridgeActivity.startFollowing(getActivity(), mineInfoResponse.getUserInfo());
                }
                break;
            case R.id.ll_following:
                if (mineInfoResponse != null) {
                    FragmentBridgeActivity.startFollower(getActivity(), mineInfoResponse.getUserInfo(), "我的关注");
                }
                break;
            case R.id.tv_setting:
                FragmentBridgeActivity.startSettings(getActivity());
                break;
            case R.id.iv_avatar:
                //将其传到大图页面
                if (mineInfoResponse == null) {
                    break;
                }
                // Sends a one-item list opened at position 0.
                ArrayList<String> list = new ArrayList<String>();
                list.add(mineInfoResponse.getUserInfo().getAvatar());
                FragmentBridgeActivity.startBigImage(getContext(), list, 0);
                break;
            case R.id.ll_tab_point:{
                if (mineInfoResponse != null) {
                    // Points are passed as a string built by concatenation.
                    FragmentBridgeActivity.startMyPoints("" + mineInfoResponse.getPoint(), getActivity());
                }
            }
            break;
            case R.id.ll_tab_question:{
                FragmentBridgeActivity.startMineQuestion(getActivity());
            }
            break;
            case R.id.ll_tab_activity:{
                FragmentBridgeActivity.startMineActivity(getActivity());
            }
            break;
            case R.id.ll_tab_appointment:{
                FragmentBridgeActivity.startMineAppoint(getActivity());
            }
            break;
            default:
                // Any id without a case here is handed to the base class's click handling.
                super.onClick(v);
        }
    }
    @Override
    @Subscribe
    public void onEvent(Object object) {
        // The checks below are separate, so an event is tested against each type in turn.
        if (object != null) {
            if (object instanceof ActivityEvent) {//更改名字  更改头像
                //设置名字
                tvName.setText(SessionUtils.getUserName());
                // Name and avatar are read from the session rather than from mineInfoResponse, and
                // the cover is blurred again from the new image.
                Glide.with(this).load(SessionUtils.getAvatar()).asBitmap().centerCrop().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        ivAvatar.setImageBitmap(resource);
                        setBackgroundImage(resource);
                    }
                });
            }
            if (object instanceof UserEvent) {
                // A UserEvent closes the hosting activity.
                getActivity().finish();
            }else if(object instanceof ShareEvent){
                // A ShareEvent fetches the profile again and refreshes only the counts and name.
                refreshData();
            }
        }
    }
}
