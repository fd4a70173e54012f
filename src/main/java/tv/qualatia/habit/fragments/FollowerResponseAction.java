/*
 * RxJava onNext callback bound to one FollowerFragment. It performs no work of its own, so any
 * reaction to the loaded data lives in onFollowersLoaded.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.FollowerResponse;

/**
 * Hands each FollowerResponse to onFollowersLoaded.
 */
final class FollowerResponseAction implements Action1<FollowerResponse> {

    private final FollowerFragment fragment;

    private FollowerResponseAction(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only way to obtain an instance, because the constructor is private.
     */
    public static Action1<FollowerResponse> create(FollowerFragment fragment) {
        return new FollowerResponseAction(fragment);
    }

    @Override
    public void call(FollowerResponse response) {
        fragment.onFollowersLoaded(response);
    }
}
