package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Rx callback that casts each emitted item to BaseResponse and forwards it to the fragment; any
 * other type throws.
 */
final class AskResponseAction implements Action1 {
    private final AskFragment fragment;

    private AskResponseAction(AskFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AskFragment fragment) {
        return new AskResponseAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onPostSucceeded((BaseResponse) object);
    }
}
