package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.VerifiedInviteCodeResponse;

/**
 * Hands each verify-invite-code reply to the listener; a value that isn't a
 * VerifiedInviteCodeResponse fails the cast.
 */
final class VerifyResultCallback implements Action1 {

    private final SelectUserTypeVerifyListener owner;

    private VerifyResultCallback(SelectUserTypeVerifyListener owner) {

        this.owner = owner;
    }

    public static Action1 create(SelectUserTypeVerifyListener owner) {

        return new VerifyResultCallback(owner);
    }

    @Override
    public void call(Object value) {

        owner.showVerifyResult((VerifiedInviteCodeResponse) value);
    }
}
