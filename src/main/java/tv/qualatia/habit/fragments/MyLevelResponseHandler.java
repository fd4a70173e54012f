/*
 * Success action for MyLevelFragment; the LevelResponse is passed straight to setLevel, so any
 * check of the response is done by the fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LevelResponse;

/**
 * Success callback for the level request.
 */
final class MyLevelResponseHandler implements Action1<LevelResponse> {
    private final MyLevelFragment fragment;

    private MyLevelResponseHandler(MyLevelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the only way to get an instance.
     */
    public static Action1<LevelResponse> create(MyLevelFragment fragment) {
        return new MyLevelResponseHandler(fragment);
    }

    @Override
    public void call(LevelResponse response) {
        this.fragment.setLevel(response);
    }
}
