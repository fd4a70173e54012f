/*
 * Builds the message screen as a tabbed pager of four chat fragments, handing the layout, title
 * strip, indicator, pager, titles and fragment classes to BaseTabFragment through its overridden
 * hooks. The options menu and a popup from the add button both lead to adding a friend or choosing
 * contacts. onBindOtherView binds the ButterKnife fields and wires that button, and onDestroyView
 * unbinds them.
 */
package tv.qualatia.habit.fragments.reflect;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.HabitTypeObj;
import tv.qualatia.habit.chat.fragment.ExpertResponseFragment;
import tv.qualatia.habit.chat.fragment.GroupChatFragment;
import tv.qualatia.habit.chat.fragment.NotificationsFragment;
import tv.qualatia.habit.chat.fragment.OneToOneChatFragment;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;
import tv.qualatia.habit.views.IconTextView;

public class MsgFragment extends BaseTabFragment {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ctl_collapsing_toolbar_layout)
    CollapsingToolbarLayout ctlCollapsingToolbarLayout;
    @Bind(R.id.ll_pager_title)
    LinearLayout llPagerTitle;
    @Bind(R.id.vp_underline_pager_indicator)
    UnderlinePageIndicator vpUnderlinePagerIndicator;
    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;

    /**
     * Returns a fragment with no arguments set.
     */
    public static MsgFragment newInstance(String param1) {
        MsgFragment fragment = new MsgFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_msg, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The title is set each time the menu is built, after the menu is inflated.
        setActionBarTitle(getString(R.string.message));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Either entry opens its screen and still passes the item on to the base, whose result is
        // returned.
        switch (item.getItemId()) {
            case R.id.menu_add_friend:
                FragmentBridgeActivity.startAddFriend(getActivity());
                break;
            case R.id.menu_chat:
                FragmentBridgeActivity.startSelectContactUsers(getActivity());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentLayoutRes() {
        // Layout inflated for the content view that the getters below search.
        return R.layout.fragment_msg;
    }

    @Override
    protected LinearLayout getTitleView() {
        // Each of these getters finds its view by id inside getContentView() instead of reading
        // the bound field.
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
        // The titles are in the same order as the classes in getFragments, so changing one array
        // means changing the other in step.
        return new String[]{getString(R.string.notification), getString(R.string.group_message),
                getString(R.string.private_message), getString(R.string.professor_reply)};
    }

    @Override
    protected Bundle[] getFragmentArgs() {
        return super.getFragmentArgs();
    }

    @Override
    protected Class<BaseFragment>[] getFragments() {
        return new Class[]{
                NotificationsFragment.class, //通知
                GroupChatFragment.class, //群消息
                OneToOneChatFragment.class, //单聊
                ExpertResponseFragment.class //专家回复
        };
    }

    private List<HabitTypeObj> mockTypes() {
        List<HabitTypeObj> habitTypes = new ArrayList<>();
        HabitTypeObj habitType = new HabitTypeObj();
        habitType.setId(1);
        habitType.setName("孩子的习惯");
        habitTypes.add(habitType);

        habitType = new HabitTypeObj();
        habitType.setId(2);
        habitType.setName("妈妈的习惯");
        habitTypes.add(habitType);

        habitType = new HabitTypeObj();
        habitType.setId(3);
        habitType.setName("爸爸的习惯");
        habitTypes.add(habitType);
        return habitTypes;
    }

    @Bind(R.id.tv_add_message)
    IconTextView tvAddMessage;

    /**
     * ButterKnife binds after the base has handled the view, so tvAddMessage exists before its
     * click listener is set.
     */
    @Override
    protected void onBindOtherView(View view) {
        super.onBindOtherView(view);
        ButterKnife.bind(this, view);
        tvAddMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    /**
     * Opens a small menu below the given view whose two rows lead to the same screens as the add
     * friend and chat menu entries.
     */
    final void showPopupWindow(View view) {
        // Inflated with a null parent, so the root's layout params are dropped and the window's
        // WRAP_CONTENT size applies.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_window, null);
        TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBridgeActivity.startAddFriend(getActivity());
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBridgeActivity.startSelectContactUsers(getActivity());
            }
        });
        // The last argument makes the window focusable, so it takes input focus while it is shown.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        // Returning false consumes nothing, so touches reach the popup's rows as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The background drawable is set before showAsDropDown, so it applies when the window
        // first appears.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ll_bg));
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, tvAddMessage included, after the base has torn the view down.
        ButterKnife.unbind(this);
    }
}
