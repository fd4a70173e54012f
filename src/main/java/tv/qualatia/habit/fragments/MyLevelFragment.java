/*
 * Shows the user's level screen. It inflates and binds the layout, asks the API for the user's
 * level, then paints the rank ladder, rank icon and texts from the reply. requestData runs in
 * onCreateView after binding, so the view fields exist when setLevel runs on the main thread and
 * stores the response before updateViews reads it. The options menu adds a detail button that
 * opens the grow screen, and the action bar is recoloured once the view exists.
 */
package tv.qualatia.habit.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.responses.LevelResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;

public class MyLevelFragment extends BaseFragment {

    @Bind(R.id.my_value)
    TextView myValue;
    @Bind(R.id.my_need)
    TextView myNeed;
    @Bind(R.id.icon_rank)
    ImageView iconRank;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.person)
    ImageView person;
    @Bind({R.id.rank1_draw, R.id.rank2_draw, R.id.rank3_draw, R.id.rank4_draw, R.id.rank5_draw})
    List<TextView> rankDraw;
    @Bind({R.id.rank1_text, R.id.rank2_text, R.id.rank3_text, R.id.rank4_text, R.id.rank5_text, R.id.rank6_text})
    List<TextView> rankText;

    /**
     * Last reply from the level request; it is null until the first success, and updateViews does
     * nothing while it is null.
     */
    private LevelResponse levelResponse;

    public static Fragment newInstance() {
        return new MyLevelFragment();
    }

    public MyLevelFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_detail:
                // After starting the grow screen the method still falls through to super, so the
                // value returned is whatever the base class returns for this item.
                FragmentBridgeActivity.startGrow(getActivity());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_level_ragment, container, false);
        // Binding must come before requestData, because the reply callback writes to these fields.
        ButterKnife.bind(this, view);
        // Without this call the menu from onCreateOptionsMenu is not added to the action bar.
        setHasOptionsMenu(true);
        requestData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyActionBarColor();
    }

    /**
     * Acts only when the host is an AppCompatActivity that has a support action bar; otherwise the
     * bar is left as it is.
     */
    private void applyActionBarColor() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar =
                    (((AppCompatActivity) getActivity()).getSupportActionBar());
            if (actionBar != null)
                actionBar.setBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        }
    }

    private void requestData() {
        // The request subscribes on the io scheduler and delivers on the main thread, so setLevel
        // and logError can touch views; the subscription is handed to addSubscription from the
        // base class.
        addSubscription(apiService.getLevel(SessionUtils.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> setLevel(response),
                        throwable -> logError(throwable)));
    }

    void setLevel(LevelResponse levelResponse) {
        this.levelResponse = levelResponse;
        updateViews();
    }


    /**
     * A failure is only logged, and the views keep their layout defaults.
     */
    void logError(Throwable e) {
        Log.e(TAG, "reqData: ", e);
    }

    private void updateViews() {
        if (levelResponse != null) {
            // Lights the steps up to the level: for level 3, indexes 0 to 2 of both lists turn
            // white; for level 6 all six labels turn white, while the draw list stops at its fifth
            // entry because of the size check.
            for (int i = 0; i < levelResponse.getLevel(); i++) {
                // there is one connector fewer than rank labels
                if (i < rankDraw.size()) {
                    rankDraw.get(i).setBackgroundColor(Color.WHITE);
                }
                if (i < rankText.size()) {
                    rankText.get(i).setTextColor(Color.WHITE);
                }
            }
            myValue.setText(String.format("我的成长值:%s", levelResponse.getPoint()));
            myNeed.setText(String.format("距下一等级还需%s成长值", levelResponse.getNextPoint()));
            text.setText(levelResponse.getContent());

            // A level outside 1 to 6 leaves the rank icon as the layout set it.
            switch (levelResponse.getLevel()) {
                case 1:
                    iconRank.setImageResource(R.drawable.icon_rank1);
                    break;
                case 2:
                    iconRank.setImageResource(R.drawable.icon_rank2);
                    break;
                case 3:
                    iconRank.setImageResource(R.drawable.icon_rank3);
                    break;
                case 4:
                    iconRank.setImageResource(R.drawable.icon_rank4);
                    break;
                case 5:
                    iconRank.setImageResource(R.drawable.icon_rank5);
                    break;
                case 6:
                    iconRank.setImageResource(R.drawable.icon_rank6);
                    break;
            }

            // Below level 3 the person image is left unchanged.
            if (levelResponse.getLevel() >= 3) {
                person.setImageResource(R.drawable.icon_person_green);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the binder once the view is gone.
        ButterKnife.unbind(this);
    }
}
