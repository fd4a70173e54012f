package tv.qualatia.habit.adapters;

import android.view.View;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;

/**
 * Rx callback that passes a QueryRecordDetailResponse to updateLikeList, with the like flag and
 * view fixed at creation. The emitted value must be of that type.
 */
final class RecordDetailResponseAction implements Action1<QueryRecordDetailResponse>
{
    private final HabitDetailAdapter.ExtrasViewHolder holder;
    private final int good;
    private final View view;

    private RecordDetailResponseAction(HabitDetailAdapter.ExtrasViewHolder holder, int good, View view)
    {
        this.holder = holder;
        this.good = good;
        this.view = view;
    }

    public static Action1<QueryRecordDetailResponse> create(HabitDetailAdapter.ExtrasViewHolder holder, int good, View view)
    {
        return new RecordDetailResponseAction(holder, good, view);
    }

    @Override
    public void call(QueryRecordDetailResponse response)
    {
        holder.updateLikeList(good, view, response);
    }
}
