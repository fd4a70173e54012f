package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.PointResponse;

/**
 * Success callback for the points list; the emitted value must be a PointResponse.
 */
final class PointsResponseHandler implements Action1 {
    private final PointsFragment fragment;

    private PointsResponseHandler(PointsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PointsFragment fragment) {
        return new PointsResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onPointsResponse((PointResponse) response);
    }
}
