package tv.qualatia.habit.adapters;

import android.view.View;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.PraiseResponse;

/**
 * Rx callback that passes a PraiseResponse to onPraiseSuccess, along with the like flag and
 * view captured at creation.
 */
final class PraiseResponseAction implements Action1<PraiseResponse>
{
    private final HabitDetailAdapter.ExtrasViewHolder holder;
    private final int good;
    private final View view;

    private PraiseResponseAction(HabitDetailAdapter.ExtrasViewHolder holder, int good, View view)
    {
        this.holder = holder;
        this.good = good;
        this.view = view;
    }

    public static Action1<PraiseResponse> create(HabitDetailAdapter.ExtrasViewHolder holder, int good, View view)
    {
        return new PraiseResponseAction(holder, good, view);
    }

    @Override
    public void call(PraiseResponse response)
    {
        holder.onPraiseSuccess(good, view, response);
    }
}
