package tv.qualatia.habit.activities;

final class ErrorAction implements rx.c.b_2 {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        LoginActivity.onRequestFailure((Throwable) throwable);
    }
}
