package tv.qualatia.habit.managers.receivers;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Shared stateless callback; each emitted item must be a BaseResponse, else the cast throws.
 */
final class UploadSuccessAction implements Action1 {

    private static final UploadSuccessAction INSTANCE = new UploadSuccessAction();

    private UploadSuccessAction() {} // do not instantiate

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object response) {
        UploadReceiver.postUploadEvent((BaseResponse) response);
    }

}
