package tv.qualatia.habit.adapters;

import android.view.View;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;

/**
 * Rx callback that passes a QueryRecordDetailResponse to updateLikeList, with the position and
 * view fixed at creation. The emitted value must be of that type.
 */
final class RecordDetailResponseAction implements Action1
{
    private final HabitDetailAdapter.ExtrasViewHolder holder;
    private final int position;
    private final View view;

    private RecordDetailResponseAction(HabitDetailAdapter.ExtrasViewHolder holder, int position, View view)
    {
        this.holder = holder;
        this.position = position;
        this.view = view;
    }

    public static Action1 create(HabitDetailAdapter.ExtrasViewHolder holder, int position, View view)
    {
        return new RecordDetailResponseAction(holder, position, view);
    }

    @Override
    public void call(Object o)
    {
        holder.updateLikeList(position, view, (QueryRecordDetailResponse) o);
    }
}
