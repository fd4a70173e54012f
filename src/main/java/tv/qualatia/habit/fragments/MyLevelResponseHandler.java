package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LevelResponse;

/**
 * Success callback for the level request; the emitted value must be a LevelResponse.
 */
final class MyLevelResponseHandler implements Action1 {
    private final MyLevelFragment fragment;

    private MyLevelResponseHandler(MyLevelFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MyLevelFragment fragment) {
        return new MyLevelResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.setLevel((LevelResponse) response);
    }
}
