package tv.qualatia.habit.adapters;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every subscription. Each emitted error is passed to
 * logSendError.
 */
final class ExtrasSendErrorAction implements Action1<Throwable>
{
    private static final ExtrasSendErrorAction instance = new ExtrasSendErrorAction();

    private ExtrasSendErrorAction()
    {
    }

    public static Action1<Throwable> getInstance()
    {
        return instance;
    }

    @Override
    public void call(Throwable e)
    {
        HabitDetailAdapter.ExtrasViewHolder.logSendError(e);
    }
}
