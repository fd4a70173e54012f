package tv.qualatia.habit.adapters;

import android.view.View;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.PraiseResponse;

/**
 * Rx callback that passes a PraiseResponse to onPraiseSuccess, along with the row position and
 * view captured at creation. Values of any other type fail the cast.
 */
final class PraiseResponseAction implements Action1
{
    private final HabitDetailAdapter.ExtrasViewHolder holder;
    private final int position;
    private final View view;

    private PraiseResponseAction(HabitDetailAdapter.ExtrasViewHolder holder, int position, View view)
    {
        this.holder = holder;
        this.position = position;
        this.view = view;
    }

    public static Action1 create(HabitDetailAdapter.ExtrasViewHolder holder, int position, View view)
    {
        return new PraiseResponseAction(holder, position, view);
    }

    @Override
    public void call(Object o)
    {
        holder.onPraiseSuccess(position, view, (PraiseResponse) o);
    }
}
