/*
 * Shows a chat group's name and members, lets the group owner add, remove and rename, and lets any
 * user clear the history or leave the group. onCreateView seeds the member grid with two action
 * tiles and binds the views. It then loads the group from the EaseMob group manager on an io
 * thread and fills the name and the grid on the main thread. The loaded group and the groupId
 * argument are shared by every later handler, and the owner-only actions compare the current user
 * with the group's owner. Member changes arrive through onActivityResult; each is applied on the
 * server off the main thread, mirrored in the adapter's list on the UI thread, and ends with a
 * grid refresh.
 */
package tv.qualatia.habit.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.adapter.GroupMembersAdapter;
import tv.qualatia.habit.chat.events.ChatRefreshEvent;
import tv.qualatia.habit.chat.utils.UserDisplayHelper;
import tv.qualatia.habit.fragments.SelectContactUsersFragment;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.views.ClearableEditText;
import tv.qualatia.habit.views.NoScrollGridView;

public class ChatGroupSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes passed to the picker screens and matched in onActivityResult to tell add
     * results from remove results.
     */
    private static final int REQUEST_FOR_ADD_USER = 1;
    private static final int REQUEST_FOR_SUBTRACT_USER = 2;

    @Bind(R.id.gv_grid_view)
    NoScrollGridView gvGridView;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.fl_set_group_name)
    FrameLayout flSetGroupName;

    @Bind(R.id.fl_clear_history)
    FrameLayout flClearHistory;

    @Bind(R.id.btn_exit_group)
    AppCompatButton btnExitGroup;


    private GroupMembersAdapter adapter;
    /**
     * Null until loadGroupInfo delivers a group; the click handlers read its owner, so they depend
     * on loading having finished.
     */
    private EMGroup group;
    /**
     * Set from the "groupId" argument in loadGroupInfo and used for every server call below.
     */
    private String groupId;

    /**
     * The returned fragment carries no arguments; the caller has to attach a Bundle holding
     * "groupId" before onCreateView runs, because loadGroupInfo reads it.
     */
    public static Fragment newInstance() {
        return new ChatGroupSettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_group_setting, container, false);
        // Binding has to come first, since the grid setup below uses gvGridView.
        ButterKnife.bind(this, view);

        // The first two entries are the add and remove tiles; members loaded later are appended
        // after them, so member positions start at 2.
        List<String> list = new ArrayList<>();
        list.add("add");
        list.add("subtract");
        adapter = new GroupMembersAdapter(getActivity(), list);
        gvGridView.setAdapter(adapter);
        gvGridView.setOnItemClickListener((parent, v, position, id) -> {
            switch (position) {
                case 0:
                    // The owner is compared with the current user id turned into a String, so a
                    // numeric id of 42 matches an owner of "42".
                    if (("" + SessionUtils.getUserId()).equals(group.getOwner())) {
                        FragmentBridgeActivity.startSelectContactUsersForGroup(this, REQUEST_FOR_ADD_USER);
                    } else {
                        Toast.makeText(getActivity(), "群主才有添加成员的权限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    if (("" + SessionUtils.getUserId()).equals(group.getOwner())) {
                        FragmentBridgeActivity.startSubtractGroupUsers(this, REQUEST_FOR_SUBTRACT_USER, groupId);
                    } else {
                        Toast.makeText(getActivity(), "群主才有删除成员的权限", Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    // Positions 2 and up are members, whose id is read from the local list handed
                    // to the adapter.
                    FragmentBridgeActivity.startUserInfo(v.getContext(), UserDisplayHelper.loadUserObj(list.get(position)));
                    break;
            }
        });

        // loadGroupInfo also sets groupId, which the listeners bound next read when clicked.
        loadGroupInfo();
        bindEvents();
        return view;
    }

    private void bindEvents() {
        btnExitGroup.setOnClickListener(this);
        flClearHistory.setOnClickListener(this);
        flSetGroupName.setOnClickListener(this);
    }

    private void loadGroupInfo() {
        groupId = getArguments().getString("groupId");
        // The lookup runs on an io thread and the result is handled on the main thread, where
        // views may be touched; only an EMGroup is applied, so a null lookup leaves the name and
        // grid unchanged.
        Observable.create(subscriber -> {
            subscriber.onNext(EMGroupManager.getInstance().getGroup(groupId));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(emObject -> {
                    if (emObject instanceof EMGroup) {
                        group = (EMGroup) emObject;
                        tvName.setText(group.getGroupName());
                        // Members go after the two action tiles, then the grid is told to redraw.
                        adapter.getList().addAll(group.getMembers());
                        adapter.notifyDataSetChanged();
                    }
                }, e -> {
                    Log.e(TAG, "loadGroupInfo: ", e);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields through the ViewBinder, so callbacks that finish after
        // this point see null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_set_group_name:
                // Renaming is owner-only; the dialog's field starts with the current name from the
                // label.
                if (("" + SessionUtils.getUserId()).equals(group.getOwner())) {
                    final ClearableEditText editText = new ClearableEditText(getContext());
                    editText.setHint("请输入一个群名称");
                    editText.setText(tvName.getText());

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setTitle("修改群名称");
                    builder.setView(editText);
                    // On confirm the rename runs on an io thread; an empty field only shows a
                    // toast from the UI thread and emits nothing, so the name stays as it was.
                    builder.setPositiveButton(R.string.confirm_ok, (dialog, which) -> {
                        Observable.create(subscriber -> {
                            if (editText.getText().length() > 0) {
                                final String newName = editText.getText().toString();
                                try {
                                    // The cached local group is renamed before the server call;
                                    // when both succeed, the dialog closes and the new name is
                                    // emitted.
                                    EMGroupManager.getInstance().getGroup(groupId).setGroupName(newName);
                                    EMGroupManager.getInstance().changeGroupName(groupId, newName);
                                    dialog.dismiss();
                                    subscriber.onNext(newName);
                                } catch (EaseMobException e) {
                                    Log.e(TAG, "change group name", e);
                                    subscriber.onNext(new Object());
                                }
                            } else {
                                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "至少需要一个字", Toast.LENGTH_SHORT).show());
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(emObject -> {
                            // The label updates on the main thread, and a ChatRefreshEvent goes
                            // out on the EventBus for any subscribers.
                            tvName.setText((String) emObject);
                            EventBus.getDefault().post(new ChatRefreshEvent() {
                            });
                        }, o -> {
                            Log.e(TAG, "save group name", o);
                            Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                        });
                    });
                    builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                } else {
                    Toast.makeText(getActivity(), "群主才有修改群名称的权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.fl_clear_history:
                // No schedulers are set, so the clear and the toast run synchronously on the
                // calling main thread, and RESULT_OK is set on the host activity.
                Observable.create(subscriber -> {
                    EMChatManager.getInstance().clearConversation(groupId);
                    subscriber.onNext(new Object());
                }).subscribe(emObject -> {
                    Toast.makeText(getActivity(), "成功清除聊天历史", Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                });
                break;
            case R.id.btn_exit_group:

                Observable.create(subscriber -> {
                    try {
                        // The owner leaves by deleting the whole group, while any other member
                        // only exits; on an EaseMobException nothing is emitted, so the screen
                        // stays open and only the log records it.
                        if (EMChatManager.getInstance().getCurrentUser().equals(group.getOwner())) {
                            EMGroupManager.getInstance().exitAndDeleteGroup(groupId);
                        } else {
                            EMGroupManager.getInstance().exitFromGroup(groupId);
                        }
                        subscriber.onNext(new Object());
                    } catch (EaseMobException e) {
                        Log.e(TAG, "fail to exit group.", e);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(emObject -> {
                            // result code 7 tells the caller that the group was left
                            getActivity().setResult(ChatActivity.RESULT_GROUP_LEFT);
                            EventBus.getDefault().post(new ChatRefreshEvent() {
                            });
                            getActivity().finish();
                        }, o -> Log.e(TAG, "exit group error", o));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled results, are ignored.
        if (requestCode == REQUEST_FOR_ADD_USER && resultCode == Activity.RESULT_OK) {
            Observable.create(subscriber -> {
                // The picker returns its selection as a serializable extra under "data".
                SelectContactUsersFragment.UserIdList dataList = (SelectContactUsersFragment.UserIdList) data.getSerializableExtra("data");
                for (String name : dataList.getUserIds()) {
                    // Names already in the grid are skipped, so picking an existing member again
                    // makes no server call.
                    if (adapter.getList().contains(name)) {
                        continue;
                    }
                    try {
                        // Users are added one per call. The first failure shows an owner-only
                        // toast and stops the loop, and additions made before it stay in place.
                        EMGroupManager.getInstance().addUsersToGroup(groupId, new String[]{name});
                        getActivity().runOnUiThread(() -> adapter.getList().add(name));
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "群主才有添加成员的权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    }
                }
                // The signal is emitted even after a failure. The list additions were posted to
                // the UI thread before it, so notifyDataSetChanged runs on the updated list.
                subscriber.onNext(new Object());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> adapter.notifyDataSetChanged(), o -> {
                Log.e(TAG, "onActivityResult: ", o);
                Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
            });
        } else if (requestCode == REQUEST_FOR_SUBTRACT_USER && resultCode == Activity.RESULT_OK) {
            Observable.create(subscriber -> {
                SubtractGroupUsersFragment.UserName dataList = (SubtractGroupUsersFragment.UserName) data.getSerializableExtra("data");
                for (String name : dataList.getNames()) {
                    // Only names currently shown are removed; any other name is skipped without a
                    // server call.
                    if (!adapter.getList().contains(name)) {
                        continue;
                    }
                    try {
                        // Each name is removed from the server first and then from the list, so
                        // the grid drops it only after the server call returns. The list changes
                        // on the UI thread, where the grid reads it.
                        EMGroupManager.getInstance().removeUserFromGroup(groupId, name);
                        getActivity().runOnUiThread(() -> adapter.getList().remove(name));
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "群主才有删除成员的权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The first failure stops the loop, and names removed before it stay
                        // removed.
                        break;
                    }
                }
                // As with adding, the refresh follows the list removals already posted to the UI
                // thread.
                subscriber.onNext(new Object());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> adapter.notifyDataSetChanged(), o -> {
                Log.e(TAG, "onActivityResult: ", o);
                Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
