package tv.qualatia.habit.activities;

final class ErrorAction implements rx.functions.Action1 {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        LoginActivity.onRequestFailure((Throwable) throwable);
    }
}
