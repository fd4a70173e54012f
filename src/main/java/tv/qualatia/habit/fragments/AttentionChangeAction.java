/*
 * RxJava success callback that pairs a FollowerFragment with a list position. Each
 * ChangeAttentionResponse it receives goes to onAttentionChanged together with the row index the
 * action was created for.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;

final class AttentionChangeAction implements Action1<ChangeAttentionResponse> {

    private final FollowerFragment fragment;
    private final int position;

    private AttentionChangeAction(FollowerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * The constructor is private, so this factory is the only way to build one. Build a separate
     * instance for each position whose attention change is being requested.
     */
    public static Action1<ChangeAttentionResponse> create(FollowerFragment fragment, int position) {
        return new AttentionChangeAction(fragment, position);
    }

    @Override
    public void call(ChangeAttentionResponse response) {
        fragment.onAttentionChanged(position, response);
    }
}
