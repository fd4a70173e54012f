/*
 * Rx callback created for one comment send, holding the view holder, the view and the comment
 * text. When a BaseResponse arrives, it forwards all three along with the response to the holder's
 * onCommentSent.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class ExtrasResponseAction implements Action1<BaseResponse>
{
    private final HabitDetailAdapter.ExtrasViewHolder holder;
    private final View view;
    private final String text;


    private ExtrasResponseAction(HabitDetailAdapter.ExtrasViewHolder holder, View view, String text)
    {
        this.holder = holder;
        this.view = view;
        this.text = text;
    }

    public static Action1<BaseResponse> create(HabitDetailAdapter.ExtrasViewHolder holder, View view, String text)
    {
        return new ExtrasResponseAction(holder, view, text);
    }


    @Override
    public void call(BaseResponse response)
    {
        holder.onCommentSent(view, text, response);
    }
}
