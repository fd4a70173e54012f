package tv.qualatia.habit.adapters;

import rx.functions.Action1;

/**
 * Holds no state, so one instance is shared. Each emitted error is cast to Throwable for
 * logQueryError.
 */
final class ExtrasQueryErrorAction implements Action1
{
    private static final ExtrasQueryErrorAction instance = new ExtrasQueryErrorAction();

    private ExtrasQueryErrorAction()
    {
    }

    public static Action1 getInstance()
    {
        return instance;
    }

    @Override
    public void call(Object o)
    {
        HabitDetailAdapter.ExtrasViewHolder.logQueryError((Throwable) o);
    }
}
