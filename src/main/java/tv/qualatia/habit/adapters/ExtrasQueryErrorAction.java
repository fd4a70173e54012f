package tv.qualatia.habit.adapters;

import rx.functions.Action1;

/**
 * Holds no state, so one instance is shared. Each emitted error is passed to
 * logQueryError.
 */
final class ExtrasQueryErrorAction implements Action1<Throwable>
{
    private static final ExtrasQueryErrorAction instance = new ExtrasQueryErrorAction();

    private ExtrasQueryErrorAction()
    {
    }

    public static Action1<Throwable> getInstance()
    {
        return instance;
    }

    @Override
    public void call(Throwable e)
    {
        HabitDetailAdapter.ExtrasViewHolder.logQueryError(e);
    }
}
