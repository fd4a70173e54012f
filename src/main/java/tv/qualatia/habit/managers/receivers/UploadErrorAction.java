/*
 * Shared RxJava error handler that passes each Throwable from the upload-record post in
 * UploadReceiver to UploadReceiver.logError.
 */
package tv.qualatia.habit.managers.receivers;

import rx.functions.Action1;

final class UploadErrorAction implements Action1<Throwable> {

    private static final UploadErrorAction INSTANCE = new UploadErrorAction();

    private UploadErrorAction() {} // do not instantiate

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable error) {
        UploadReceiver.logError(error);
    }

}
