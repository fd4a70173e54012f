/*
 * Shared RxJava success handler for the record post that UploadReceiver subscribes.
 */
package tv.qualatia.habit.managers.receivers;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Shared stateless callback; each response goes to postUploadEvent.
 */
final class UploadSuccessAction implements Action1<BaseResponse> {

    /**
     * It is created eagerly and holds no fields, so this one instance serves every subscription.
     */
    private static final UploadSuccessAction INSTANCE = new UploadSuccessAction();

    private UploadSuccessAction() {} // do not instantiate

    public static Action1<BaseResponse> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(BaseResponse response) {
        UploadReceiver.postUploadEvent(response);
    }

}
