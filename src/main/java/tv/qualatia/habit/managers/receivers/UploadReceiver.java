/*
 * Reacts to a finished upload broadcast by posting the record's JSON body to the API. The request
 * runs on an IO thread, and its result comes back on the main thread. A successful response posts
 * a RefreshEvent on the default EventBus, and any error is logged.
 */
package tv.qualatia.habit.managers.receivers;

import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.event.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.events.RefreshEvent;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.oss.uploadservice.AbstractUploadServiceReceiver;

public class UploadReceiver extends AbstractUploadServiceReceiver {

    @Override
    public void onUploadCompleted(String uploadId, int uploadType) {
        // The intent field is the one the base class's onReceive stores before dispatching, so
        // this method depends on being called from onReceive.
        String jsonBody = intent.getStringExtra("habit:record:upload");
        intent.getIntExtra("habit:record:type", 0);
        // A null or empty body means there is nothing to post, so no request is made.
        if (TextUtils.isEmpty(jsonBody)) {
            return;
        }
        ApiClientHolder.getInstance().getApi()
                .postRecord(uploadId, jsonBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadSuccessAction.getInstance(),
                        UploadErrorAction.getInstance());
    }

    static void postUploadEvent(BaseResponse response) {
        if (response.success()) {
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    static void logError(Throwable e) {
        Log.e("UploadReceiver", "onCompleted: ", e);
    }

}
