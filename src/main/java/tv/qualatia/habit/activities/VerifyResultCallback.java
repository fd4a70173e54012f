package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.responses.VerifiedInviteCodeResponse;

/**
 * Hands each verify-invite-code reply to the listener; a value that isn't a
 * VerifiedInviteCodeResponse fails the cast.
 */
final class VerifyResultCallback implements b_2 {

    private final SelectUserTypeVerifyListener owner;

    private VerifyResultCallback(SelectUserTypeVerifyListener owner) {

        this.owner = owner;
    }

    public static b_2 create(SelectUserTypeVerifyListener owner) {

        return new VerifyResultCallback(owner);
    }

    @Override
    public void call(Object value) {

        owner.showVerifyResult((VerifiedInviteCodeResponse) value);
    }
}
