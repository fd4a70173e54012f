/*
 * Success callback that hands each GrowResponse, unchanged, to the grow fragment's handleResponse,
 * holding the fragment for as long as the subscription keeps the action.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.GrowResponse;

final class GrowResponseAction implements Action1<GrowResponse> {

    private final GrowFragment fragment;

    private GrowResponseAction(GrowFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<GrowResponse> create(GrowFragment fragment) {
        return new GrowResponseAction(fragment);
    }

    @Override
    public void call(GrowResponse growResponse) {
        // Runs on whatever thread the subscriber observes on.
        fragment.handleResponse(growResponse);
    }
}
