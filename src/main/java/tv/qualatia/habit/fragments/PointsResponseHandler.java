/*
 * Success action for PointsFragment requests; each PointResponse goes to onPointsResponse with no
 * page value attached.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.PointResponse;

/**
 * Success callback for the points list.
 */
final class PointsResponseHandler implements Action1<PointResponse> {
    private final PointsFragment fragment;

    private PointsResponseHandler(PointsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory returns the only instances.
     */
    public static Action1<PointResponse> create(PointsFragment fragment) {
        return new PointsResponseHandler(fragment);
    }

    @Override
    public void call(PointResponse response) {
        this.fragment.onPointsResponse(response);
    }
}
