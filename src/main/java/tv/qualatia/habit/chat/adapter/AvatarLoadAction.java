package tv.qualatia.habit.chat.adapter;

import android.widget.ImageView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

final class AvatarLoadAction implements Action1 {
    private final ImageView avatarView;

    private AvatarLoadAction(ImageView avatarView) {
        this.avatarView = avatarView;
    }

    public static Action1 create(ImageView avatarView) {
        return new AvatarLoadAction(avatarView);
    }

    @Override
    public void call(Object object) {
        // The emitted item is cast to MineInfoResponse, so any other type throws
        // ClassCastException.
        ChatMessageAdapter.onAvatarLoaded(this.avatarView, (MineInfoResponse) object);
    }
}
