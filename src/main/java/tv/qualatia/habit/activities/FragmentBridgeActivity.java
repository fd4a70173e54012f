/*
 * Hosts one screen fragment per activity instance, chosen by name. Static start helpers pack a
 * fragment name, a toolbar title and per-screen arguments into an Intent aimed at this activity,
 * then launch it either plainly or for a result. On creation the activity binds its toolbar and
 * sets the title from the intent. Only on a first start does it build the named fragment through a
 * string switch, hand it the whole intent extras as its arguments and place it in the container
 * view. The string keys each helper writes are the contract with the fragment that reads them, and
 * each name a helper passes needs a matching case in the switch.
 */
package tv.qualatia.habit.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wechat.photopicker.fragment.BigImageFragment;

import java.util.ArrayList;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.TagObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.chat.fragment.ChatFragment;
import tv.qualatia.habit.chat.fragment.ChatGroupSettingFragment;
import tv.qualatia.habit.chat.fragment.GroupChatFragment;
import tv.qualatia.habit.chat.fragment.SubtractGroupUsersFragment;
import tv.qualatia.habit.fragments.AboutFragment;
import tv.qualatia.habit.fragments.ActivityDesFragment;
import tv.qualatia.habit.fragments.ActivityRecordFragment;
import tv.qualatia.habit.fragments.AddFriendFragment;
import tv.qualatia.habit.fragments.AddHabitFragment;
import tv.qualatia.habit.fragments.ArticleDetailFragment;
import tv.qualatia.habit.fragments.CreateHabitFragment;
import tv.qualatia.habit.fragments.EditCountFragment;
import tv.qualatia.habit.fragments.EditGradeFragment;
import tv.qualatia.habit.fragments.EditNameFragment;
import tv.qualatia.habit.fragments.EditProblemFragment;
import tv.qualatia.habit.fragments.EditSchoolFragment;
import tv.qualatia.habit.fragments.FeedbackFragment;
import tv.qualatia.habit.fragments.FollowerFragment;
import tv.qualatia.habit.fragments.FollowingFragment;
import tv.qualatia.habit.fragments.GrowFragment;
import tv.qualatia.habit.fragments.HabitDetailFragment;
import tv.qualatia.habit.fragments.HabitGrowFragment;
import tv.qualatia.habit.fragments.HabitRankFragment;
import tv.qualatia.habit.fragments.HabitSettingsFragment;
import tv.qualatia.habit.fragments.MineActivityFragment;
import tv.qualatia.habit.fragments.MineAppointFragment;
import tv.qualatia.habit.fragments.MineQuestionFragment;
import tv.qualatia.habit.fragments.MyHabitDetailFragment;
import tv.qualatia.habit.fragments.MyLevelFragment;
import tv.qualatia.habit.fragments.MyPointsFragment;
import tv.qualatia.habit.fragments.NotifyFragment;
import tv.qualatia.habit.fragments.PaymentFragment;
import tv.qualatia.habit.fragments.PointsFragment;
import tv.qualatia.habit.fragments.PostDetailFragment;
import tv.qualatia.habit.fragments.QuestionDetailFragment;
import tv.qualatia.habit.fragments.RecordDetailsFragment;
import tv.qualatia.habit.fragments.RecordFragment;
import tv.qualatia.habit.fragments.SearchHabitFragment;
import tv.qualatia.habit.fragments.SelectContactUsersFragment;
import tv.qualatia.habit.fragments.SettingsFragment;
import tv.qualatia.habit.fragments.SinUpActivityFragment;
import tv.qualatia.habit.fragments.TagDetailFragment;
import tv.qualatia.habit.fragments.UserProfileFragment;
import tv.qualatia.habit.fragments.WebViewFragment;
import tv.qualatia.habit.fragments.column.AdFragment;
import tv.qualatia.habit.fragments.column.AppointFragment;
import tv.qualatia.habit.fragments.column.AskFragment;
import tv.qualatia.habit.fragments.column.TeacherInfoFragment;
import tv.qualatia.habit.fragments.reflect.ColumnFragment;
import tv.qualatia.habit.fragments.reflect.DynamicFragment;
import tv.qualatia.habit.fragments.reflect.UserInfoFragment;

public class FragmentBridgeActivity extends BaseAppCompatActivity {

  /**
   * Set by ButterKnife.bind in onCreate from R.id.toolbar and null before that, so
   * setSupportActionBar has to come after the bind.
   */
  @Bind(R.id.toolbar) Toolbar toolbar;

  /**
   * The title is read from the activity object, so activityObj must not be null or getName throws
   * a NullPointerException before anything launches.
   */
  public static void startSinUpActivity(Context context, ActivityObj activityObj) {
    Bundle args = new Bundle();
    args.putSerializable("activityObj", activityObj);
    launchFragment(context, "SinUpActivityFragment", activityObj.getName(), args);
  }

  /**
   * Opens the same sign-up fragment under the same "activityObj" key as startSinUpActivity, but
   * here the value is a MyActivityListItemResponse, so the type behind that key depends on which
   * helper was called; the title is read through getActivityInfo().
   */
  public static void startSinUpActivityFromListItem(Context context,
      MyActivityListItemResponse activityObj) {
    Bundle args = new Bundle();
    args.putSerializable("activityObj", activityObj);
    launchFragment(context, "SinUpActivityFragment", activityObj.getActivityInfo().getName(), args);
  }

  /**
   * The Bundle is empty, so putExtras adds nothing and the result matches launchFragmentWithTitle.
   */
  public static void startAddHabit(Context context) {
    launchFragment(context, "AddHabitFragment", "添加好习惯", new Bundle());
  }

  public static void startSearchHabit(Context context) {
    launchFragmentWithTitle(context, "SearchHabitFragment", "搜索好习惯");
  }

  public static void startGroupChat(Context context) {
    launchFragmentWithTitle(context, "GroupChatFragment", "选择一个群");
  }

  public static void startAd(Context context, String url) {
    Bundle args = new Bundle();
    args.putString("url", url);
    launchFragment(context, "AdFragment", "广告详情", args);
  }

  /**
   * The habit name serves both as the toolbar title and as the "name" argument.
   */
  public static void startCreateHabit(Context context, String habitName) {
    Bundle args = new Bundle();
    args.putString("name", habitName);
    launchFragment(context, "CreateHabitFragment", habitName, args);
  }

  public static void startHabitDetail(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "HabitDetailFragment", habitObj.getName(), args);
  }

  /**
   * Same fragment and "habit" key as startTagDetail, but the value here is a HabitObj rather than
   * a TagObj.
   */
  public static void startTagDetailFromHabit(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "TagDetailFragment", habitObj.getName(), args);
  }

  public static void startTagDetail(Context context, TagObj tag) {
    Bundle args = new Bundle();
    // A TagObj goes under the "habit" key, the same key startTagDetailFromHabit fills with a
    // HabitObj.
    args.putSerializable("habit", tag);
    launchFragment(context, "TagDetailFragment", tag.getTitle(), args);
  }

  public static void startHabitDetailForUser(Context context, HabitObj habitObj, int someOnehabit) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    // A flag of 1 is stored as 0 and any other value is kept: 1 gives 0, 0 gives 0, 2 gives 2.
    // startHabitDetail opens the same fragment but sets no "someOneHabit" entry.
    args.putInt("someOneHabit", someOnehabit == 1 ? 0 : someOnehabit);
    launchFragment(context, "HabitDetailFragment", habitObj.getName(), args);
  }

  public static void startMyHabitDetail(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "MyHabitDetailFragment", "习惯详情", args);
  }

  public static void startHabitSettings(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    // The name is stored again as its own "name" string, next to the habit object and the title.
    args.putString("name", habitObj.getName());
    launchFragment(context, "HabitSettingsFragment", habitObj.getName(), args);
  }

  public static void startHabitGrow(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "HabitGrowFragment", "成长", args);
  }

  public static void startHabitRank(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "HabitRankFragment", habitObj.getName(), args);
  }

  public static void startRecord(Context context, HabitObj habitObj) {
    Bundle args = new Bundle();
    args.putSerializable("habit", habitObj);
    launchFragment(context, "RecordFragment", "记录一下", args);
  }

  public static void startActivityRecord(Context context, ActivityObj activityObj) {
    Bundle args = new Bundle();
    args.putSerializable("activity", activityObj);
    launchFragment(context, "ActivityRecordFragment", "添加内容", args);
  }

  public static void startSettings(Context context) {
    launchFragmentWithTitle(context, "SettingsFragment", "设置");
  }

  public static void startUserProfile(Context context) {
    launchFragmentWithTitle(context, "UserProfileFragment", "修改资料");
  }

  public static void startMyLevel(Context context) {
    launchFragmentWithTitle(context, "MyLevelFragment", "我的等级");
  }

  /**
   * The title is the caller's userName rather than a field read from user.
   */
  public static void startFollower(Context context, UserObj user, String userName) {
    Bundle args = new Bundle();
    args.putSerializable("user", user);
    launchFragment(context, "FollowerFragment", userName, args);
  }

  public static void startFollowing(Context context, UserObj user) {
    Bundle args = new Bundle();
    // putSerializable autoboxes the int to an Integer, so "type" arrives as a Serializable Integer
    // rather than through putInt.
    args.putSerializable("type", 1);
    args.putSerializable("user", user);
    launchFragment(context, "FollowingFragment", "粉丝", args);
  }

  /**
   * Each edit helper pairs a "type" with an equal request code: name 0, school 1, grade 2, count
   * 3, problem 4. The result reaches the calling fragment's onActivityResult, where either value
   * tells the edits apart; here both are 2.
   */
  public static void startEditGrade(String name, Fragment fragment) {
    Bundle args = new Bundle();
    args.putSerializable("type", 2);
    args.putSerializable("value", name);
    startFragmentForResult(fragment, "EditGradeFragment", "班级", args, 2);
  }

  public static void startEditName(String name, Fragment fragment) {
    Bundle args = new Bundle();
    args.putSerializable("type", 0);
    args.putSerializable("value", name);
    startFragmentForResult(fragment, "EditNameFragment", "姓名", args, 0);
  }

  public static void startEditSchool(String name, Fragment fragment) {
    Bundle args = new Bundle();
    args.putSerializable("type", 1);
    args.putSerializable("value", name);
    startFragmentForResult(fragment, "EditSchoolFragment", "学校", args, 1);
  }

  public static void startEditCount(String name, Fragment fragment) {
    Bundle args = new Bundle();
    args.putSerializable("type", 3);
    args.putSerializable("value", name);
    startFragmentForResult(fragment, "EditCountFragment", "班级人数", args, 3);
  }

  public static void startEditProblem(String name, Fragment fragment) {
    Bundle args = new Bundle();
    args.putSerializable("type", 4);
    args.putSerializable("value", name);
    startFragmentForResult(fragment, "EditProblemFragment", "问题", args, 4);
  }

  public static void startPoints(Context context) {
    launchFragmentWithTitle(context, "PointsFragment", "积分明细");
  }

  /**
   * The value is stored as a Serializable String under "value", the same key the edit helpers use.
   */
  public static void startMyPoints(String value, Context context) {
    Bundle args = new Bundle();
    args.putSerializable("value", value);
    launchFragment(context, "MyPointsFragment", "我的积分", args);
  }

  public static void startGrow(Context context) {
    launchFragmentWithTitle(context, "GrowFragment", "成长值详情");
  }

  public static void startMineQuestion(Context context) {
    launchFragmentWithTitle(context, "MineQuestionFragment", "我的问题");
  }

  /**
   * Passes only the item's id, under the "id" key that startQuestionDetailById also uses.
   */
  public static void startQuestionDetail(Context context, MemberEduQuestionResponseItem item) {
    Bundle args = new Bundle();
    args.putSerializable("id", item.getId());
    launchFragment(context, "QuestionDetailFragment", "问题详情", args);
  }

  public static void startQuestionDetailById(Context context, int id) {
    Bundle args = new Bundle();
    args.putSerializable("id", id);
    launchFragment(context, "QuestionDetailFragment", "问题详情", args);
  }

  /**
   * The title is read through item.getUserInfo(), so neither item nor its user info may be null.
   */
  public static void startTeacherInfo(Context context, AppointmentResponse item) {
    Bundle args = new Bundle();
    args.putSerializable("info", item);
    launchFragment(context, "TeacherInfoFragment", item.getUserInfo().getUserName(), args);
  }

  /**
   * memberId is stored with putInt, unlike the ids other helpers box through putSerializable.
   */
  public static void startAppoint(Context context, int memberId) {
    Bundle args = new Bundle();
    args.putInt("memberId", memberId);
    launchFragment(context, "AppointFragment", "立即预约", args);
  }

  public static void startMineActivity(Context context) {
    launchFragmentWithTitle(context, "MineActivityFragment", "我的活动");
  }

  public static void startMineAppoint(Context context) {
    launchFragmentWithTitle(context, "MineAppointFragment", "我的预约");
  }

  public static void startAddFriend(Context context) {
    launchFragmentWithTitle(context, "AddFriendFragment", "添加好友");
  }

  public static void startNotify(Context context) {
    launchFragmentWithTitle(context, "NotifyFragment", "消息提醒设置");
  }

  public static void startAbout(Context context) {
    launchFragmentWithTitle(context, "AboutFragment", "关于我们");
  }

  public static void startSelectContactUsers(Context context) {
    launchFragmentWithTitle(context, "SelectContactUsersFragment", "选择联系人");
  }

  /**
   * The record id goes under "id" with putInt.
   */
  public static void startRecordDetails(Context context, int recordId) {
    Bundle args = new Bundle();
    args.putInt("id", recordId);
    launchFragment(context, "RecordDetailsFragment", "动态详情", args);
  }

  public static void startUserInfo(Context context, UserObj user) {
    Bundle args = new Bundle();
    args.putSerializable("userInfo", user);
    launchFragment(context, "UserInfoFragment", "个人中心", args);
  }

  /**
   * Unlike the other helpers, this one uses upper-case keys and an empty toolbar title.
   */
  public static void startBigImage(Context context,ArrayList<String> files,int selector)
  {
    Bundle args=new Bundle();
    args.putStringArrayList("PHOTO_PATHS",files);
    args.putInt("SELECTOR_POSITION",selector);
    launchFragment(context,"BigImageFragment","",args);
  }

  /**
   * Opens the same fragment as startSelectContactUsers, marked by a "selectUserAddToGroup" of 1
   * that the plain helper never sets, and reports back to fragment under the caller's requestCode.
   */
  public static void startSelectContactUsersForGroup(Fragment fragment, int requestCode)
  {
    Bundle args = new Bundle();
    args.putInt("selectUserAddToGroup", 1);
    startFragmentForResult(fragment, "SelectContactUsersFragment", "选择联系人添加到群", args, requestCode);
  }

  /**
   * The result returns to fragment's onActivityResult under requestCode; groupId travels as a
   * plain string.
   */
  public static void startSubtractGroupUsers(Fragment fragment,int requestCode,String groupId)
  {
    Bundle args = new Bundle();
    args.putString("groupId", groupId);
    startFragmentForResult(fragment,"SubtractGroupUsersFragment","从群组移除成员",args,requestCode);
  }

  public static void startFeedback(Context context) {
    launchFragmentWithTitle(context, "FeedbackFragment", "意见反馈");
  }

  /**
   * Unlike the fragment-based for-result helpers, this one delivers the result to the activity's
   * onActivityResult.
   */
  public static void startChatGroupSetting(Activity activity,String groupId,int requestCode)
  {
    Bundle args = new Bundle();
    args.putString("groupId",groupId);
    startActivityFragmentForResult(activity,"ChatGroupSettingFragment","群设置",args,requestCode);
  }

  public static void startArticleDetail(Context context,int articleId)
  {
    Bundle args = new Bundle();
    args.putInt("id",articleId);
    launchFragment(context,"ArticleDetailFragment","文章详情",args);
  }

  /**
   * The title comes from the caller, so the same fragment can show under any title.
   */
  public static void startWebView(Context context,String url,String title){
    Bundle args=new Bundle();
    args.putString("url",url);
    launchFragment(context,"WebViewFragment",title,args);
  }

  /**
   * Only the name and title extras are set, so the fragment's arguments hold nothing else.
   */
  public static void launchFragmentWithTitle (Context context, String fragmentName, String title) {
    Intent intent = createIntent(context, fragmentName);
    intent.putExtra("action_bar_title", title);
    context.startActivity(intent);
  }

  /**
   * putExtras merges args after the fixed extras, so an args key named "fragment_name" or
   * "action_bar_title" would replace them; the receiving fragment later gets all of these keys as
   * its arguments.
   */
  public static void launchFragment (Context context, String fragmentName, String title, Bundle args){
    Intent intent = createIntent(context, fragmentName);
    intent.putExtra("action_bar_title", title);
    intent.putExtras(args);
    context.startActivity(intent);
  }

  /**
   * fragment.getContext() must be non-null, so the fragment has to be attached; the result comes
   * back to this fragment's onActivityResult with requestCode.
   */
  public static void startFragmentForResult(Fragment fragment,String fragmentName, String title, Bundle args,int requestCode){
    Intent intent = createIntent(fragment.getContext(), fragmentName);
    intent.putExtra("action_bar_title", title);
    intent.putExtras(args);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Builds the same intent as startFragmentForResult, but starts from an activity, so that
   * activity receives the result.
   */
  public static void startActivityFragmentForResult(Activity activity,String fragmentName, String title, Bundle args,int requestCode){
    Intent intent = createIntent(activity, fragmentName);
    intent.putExtra("action_bar_title", title);
    intent.putExtras(args);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * The commit runs asynchronously, so the fragment is not yet attached when onCreate returns;
   * replace removes whatever the container held before.
   */
  private void showFragment (String fragmentName) {
    Fragment fragment = buildFragment(fragmentName);
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
  }

  /**
   * Throws for a name with no case in fragmentForName instead of leaving the container empty. The
   * whole intent extras, including "fragment_name" and "action_bar_title", become the fragment's
   * arguments; for example startRecordDetails(ctx, 7) yields a RecordDetailsFragment whose
   * arguments hold "id"=7 plus those two keys.
   */
  private Fragment buildFragment (String fragmentName) {
    final Fragment fragment = fragmentForName(fragmentName);
    if (fragment == null) {
      throw new RuntimeException("please add a fragment implementation.");
    }
    fragment.setArguments(getIntent().getExtras());
    return fragment;
  }

  /**
   * Every launch path goes through here, so the target is always this activity and the name always
   * sits under "fragment_name".
   */
  private static Intent createIntent(Context context, String fragmentName) {
    Intent intent = new Intent(context, FragmentBridgeActivity.class);
    intent.putExtra("fragment_name", fragmentName);
    return intent;
  }

  /**
   * Order matters: the layout must be set before ButterKnife can find the toolbar, and
   * setSupportActionBar must run before setupActionBar, or getSupportActionBar returns null.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_bridge);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    setupActionBar();

    // Recreated (a rotation or a restore): the fragment manager has put back the fragment, with its
    // state.
    if (savedInstanceState != null) {
      return;
    }
    // Every static helper sets "fragment_name" through createIntent, so for those launches this
    // branch is the one taken.
    if (getIntent().hasExtra("fragment_name")) {
      showFragment(getIntent().getStringExtra("fragment_name"));
    } else {
      showFragment("OtherFragment");
    }
  }

  /**
   * Shows the up arrow on every screen. Without an "action_bar_title" extra the bar keeps its
   * default title, while an empty title, as from startBigImage, is still applied and blanks the
   * bar.
   */
  private void setupActionBar () {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      if (getIntent().hasExtra("action_bar_title")) {
        actionBar.setTitle(getIntent().getStringExtra("action_bar_title"));
      }
    }
  }

  // Maps the fragment name from the intent to a new fragment; null for unknown names.
  private Fragment fragmentForName(String name) {
    // Switching on a null string throws a NullPointerException, so name must be non-null. Each
    // case builds a fresh instance, some through newInstance and some through a constructor, and
    // none sets arguments here because buildFragment does that afterwards.
    switch (name) {
      case "SinUpActivityFragment":
        return SinUpActivityFragment.newInstance();
      case "PaymentFragment":
        return PaymentFragment.newInstance();
      case "AddHabitFragment":
        return AddHabitFragment.newInstance();
      case "SearchHabitFragment":
        return SearchHabitFragment.newInstance();
      case "CreateHabitFragment":
        return CreateHabitFragment.newInstance();
      case "HabitDetailFragment":
        return HabitDetailFragment.newInstance();
      case "PostDetailFragment":
        return PostDetailFragment.newInstance();
      case "HabitSettingsFragment":
        return HabitSettingsFragment.newInstance();
      case "HabitGrowFragment":
        return HabitGrowFragment.newInstance();
      case "HabitRankFragment":
        return HabitRankFragment.newInstance();
      case "FeedbackFragment":
        return FeedbackFragment.newInstance();
      case "RecordFragment":
        return RecordFragment.newInstance();
      case "SettingsFragment":
        return SettingsFragment.newInstance();
      case "UserProfileFragment":
        return UserProfileFragment.newInstance();
      case "MyLevelFragment":
        return MyLevelFragment.newInstance();
      case "FollowerFragment":
        return FollowerFragment.newInstance();
      case "FollowingFragment":
        return FollowingFragment.newInstance();
      case "EditNameFragment":
        return EditNameFragment.newInstance();
      case "EditGradeFragment":
        return EditGradeFragment.newInstance();
      case "EditSchoolFragment":
        return EditSchoolFragment.newInstance();
      case "EditCountFragment":
        return EditCountFragment.newInstance();
      case "EditProblemFragment":
        return EditProblemFragment.newInstance();
      case "PointsFragment":
        return PointsFragment.newInstance();
      case "MyPointsFragment":
        return MyPointsFragment.newInstance();
      case "GrowFragment":
        return GrowFragment.newInstance();
      case "MineQuestionFragment":
        return MineQuestionFragment.newInstance();
      case "QuestionDetailFragment":
        return QuestionDetailFragment.newInstance();
      case "MineActivityFragment":
        return MineActivityFragment.newInstance();
      case "AddFriendFragment":
        return AddFriendFragment.newInstance();
      case "NotifyFragment":
        return NotifyFragment.newInstance();
      case "AboutFragment":
        return AboutFragment.newInstance();
      case "WebViewFragment":
        return WebViewFragment.newInstance();
      case "SelectContactUsersFragment":
        return SelectContactUsersFragment.newInstance();
      case "ChatFragment":
        return ChatFragment.newInstance();
      case "ChatGroupSettingFragment":
        return ChatGroupSettingFragment.newInstance();
      case "DynamicFragment":
        return DynamicFragment.newInstance();
      case "ColumnFragment":
        return ColumnFragment.newInstance();
      case "TeacherInfoFragment":
        return TeacherInfoFragment.newInstance();
      case "AppointFragment":
        return AppointFragment.newInstance();
      case "RecordDetailsFragment":
        return RecordDetailsFragment.newInstance();
      case "ArticleDetailFragment":
        return ArticleDetailFragment.newInstance();
      case "BigImageFragment":
        return new BigImageFragment();
      case "MyHabitDetailFragment":
        return new MyHabitDetailFragment();
      case "UserInfoFragment":
        return new UserInfoFragment();
      case "MineAppointFragment":
        return new MineAppointFragment();
      case "AskFragment":
        return AskFragment.newInstance();
      case "ActivityRecordFragment":
        return ActivityRecordFragment.newInstance();
      case "GroupChatFragment":
        return new GroupChatFragment();
      case "AdFragment":
        return new AdFragment();
      case "TagDetailFragment":
        return new TagDetailFragment();
      case "SubtractGroupUsersFragment":
        return new SubtractGroupUsersFragment();
      case "ActivityDesFragment":
        return ActivityDesFragment.newInstance();
    }
    return null;
  }

}
