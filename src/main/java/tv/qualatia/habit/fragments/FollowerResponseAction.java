package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.FollowerResponse;

/**
 * Raw Action1, so call receives Object and casts it to FollowerResponse. Any other emitted type
 * throws ClassCastException.
 */
final class FollowerResponseAction implements Action1 {

    private final FollowerFragment fragment;

    private FollowerResponseAction(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FollowerFragment fragment) {
        return new FollowerResponseAction(fragment);
    }

    @Override
    public void call(Object response) {
        fragment.onFollowersLoaded((FollowerResponse) response);
    }
}
