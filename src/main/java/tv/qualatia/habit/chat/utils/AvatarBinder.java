/*
 * Wraps an ImageView as the RxJava callback that UserDisplayHelper.loadAvatar subscribes with; it
 * receives the fetched user info on the main thread, and applyAvatar caches the user and loads the
 * avatar.
 */
package tv.qualatia.habit.chat.utils;

import android.widget.ImageView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * Hands the loaded user info to applyAvatar for the image view.
 */
final class AvatarBinder implements Action1<MineInfoResponse> {
    private final ImageView imageView;

    private AvatarBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1<MineInfoResponse> of(ImageView imageView) {
        return new AvatarBinder(imageView);
    }

    @Override
    public void call(MineInfoResponse response) {
        UserDisplayHelper.applyAvatar(imageView,response);
    }
}
