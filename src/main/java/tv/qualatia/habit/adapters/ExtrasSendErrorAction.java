package tv.qualatia.habit.adapters;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every subscription. Each emitted error is cast to
 * Throwable.
 */
final class ExtrasSendErrorAction implements Action1
{
    private static final ExtrasSendErrorAction instance = new ExtrasSendErrorAction();

    private ExtrasSendErrorAction()
    {
    }

    public static Action1 getInstance()
    {
        return instance;
    }

    @Override
    public void call(Object o)
    {
        HabitDetailAdapter.ExtrasViewHolder.logSendError((Throwable) o);
    }
}
