/*
 * Shows one habit's growth record. The habit comes from the "habit" argument, and onCreateView
 * asks for its record as soon as the view is bound. On the main thread the reply fills three
 * counts and the habit name, then marks each check-in day on the calendar. A failed request is
 * only logged, so the layout's own text stays in place.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.responses.GrowthRecordDetailResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.views.CalendarView;

public class MyHabitDetailFragment extends BaseFragment {
    private HabitObj habit;

    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.tv_day1)
    TextView tvDay1;
    @Bind(R.id.tv_day2)
    TextView tvDay2;
    @Bind(R.id.tv_day3)
    TextView tvDay3;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a HabitObj under "habit", because requestDetail reads its id.
        this.habit = (HabitObj)getArguments().getSerializable("habit");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_myhabitdetail, container, false);
        ButterKnife.bind(this, view);
        requestDetail();

        return view;
    }

    private void requestDetail() {
        addSubscription(
                apiService.getGrowthRecordDetail(habit.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onDetailLoaded, this::onRequestError)
        );
    }

    /**
     * The first count comes from the habit passed in and the other two from the reply; adding ""
     * turns each number into text for setText.
     */
    void onDetailLoaded(GrowthRecordDetailResponse response) {
        this.tvDay1.setText(habit.getInDays() + "");
        this.tvDay2.setText(response.getCheck() + "");
        this.tvDay3.setText(response.getDays() + "");
        this.tvName.setText(habit.getName());

        showCheckDays(response.getCheckTimeList());
    }

    void onRequestError(Throwable e) {
        Log.e(TAG, "initHeader: ", e);
    }

    /**
     * For example, a time formatted with month 3 and day 5 marks day 5 with month 2, since the
     * month number is lowered by one before it reaches markDays. One list is reused and cleared
     * for each time.
     */
    private void showCheckDays(List<Long> checkTimeList) {
        List<Integer> dayList = new ArrayList<>();

        for (Long date : checkTimeList) {
            // formatted date is split into year, month and day
            String[] part = DateUtils.formatDate(date).split("-");

            // Each markDays call receives only this day; the calendar keeps the days marked before
            // in the same month and drops them when the month changes.
            dayList.clear();
            dayList.add(Integer.valueOf(part[2]));
            calendarView.markDays(Integer.valueOf(part[0]), Integer.valueOf(part[1]) - 1, false, true, dayList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
