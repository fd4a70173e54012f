package tv.qualatia.habit.chat.utils;

import android.widget.ImageView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * A raw Action1 matching the untyped cast at subscribe; every emitted item must be a
 * MineInfoResponse, or call throws ClassCastException.
 */
final class AvatarBinder implements Action1 {
    private final ImageView imageView;

    private AvatarBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 of(ImageView imageView) {
        return new AvatarBinder(imageView);
    }

    @Override
    public void call(Object x) {
        UserDisplayHelper.applyAvatar(imageView,(MineInfoResponse) x);
    }
}
