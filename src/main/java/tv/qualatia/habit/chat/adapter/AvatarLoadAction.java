/*
 * Rx callback that keeps the avatar ImageView to fill and passes each user-info response, with
 * that view, to ChatMessageAdapter.onAvatarLoaded.
 */
package tv.qualatia.habit.chat.adapter;

import android.widget.ImageView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

final class AvatarLoadAction implements Action1<MineInfoResponse> {
    private final ImageView avatarView;

    private AvatarLoadAction(ImageView avatarView) {
        this.avatarView = avatarView;
    }

    /**
     * The constructor is private, so this factory is the only way to make an instance.
     */
    public static Action1<MineInfoResponse> create(ImageView avatarView) {
        return new AvatarLoadAction(avatarView);
    }

    @Override
    public void call(MineInfoResponse response) {
        ChatMessageAdapter.onAvatarLoaded(this.avatarView, response);
    }
}
