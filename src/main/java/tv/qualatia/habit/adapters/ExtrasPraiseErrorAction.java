/*
 * Stateless Rx error callback shared as a single instance. Each Throwable it receives is passed to
 * ExtrasViewHolder.logPraiseError.
 */
package tv.qualatia.habit.adapters;

import rx.functions.Action1;

final class ExtrasPraiseErrorAction implements Action1<Throwable>
{
    private static final ExtrasPraiseErrorAction instance = new ExtrasPraiseErrorAction();

    private ExtrasPraiseErrorAction()
    {
    }

    public static Action1<Throwable> getInstance()
    {
        return instance;
    }

    @Override
    public void call(Throwable e)
    {
        HabitDetailAdapter.ExtrasViewHolder.logPraiseError(e);
    }
}
