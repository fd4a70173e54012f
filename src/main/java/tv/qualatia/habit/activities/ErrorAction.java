/*
 * A stateless singleton RxJava error callback that hands each Throwable it receives to
 * LoginActivity's static onRequestFailure, so one shared instance can serve every subscriber.
 */
package tv.qualatia.habit.activities;

final class ErrorAction implements rx.functions.Action1<Throwable> {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable throwable) {
        LoginActivity.onRequestFailure(throwable);
    }
}
