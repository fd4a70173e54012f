/*
 * Rx success subscriber for the invite-code check, made by SelectUserTypeVerifyListener.onClick
 * through the static create factory.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.VerifiedInviteCodeResponse;

/**
 * Hands each verify-invite-code reply to the listener's showVerifyResult.
 */
final class VerifyResultCallback implements Action1<VerifiedInviteCodeResponse> {

    /**
     * The owning dialog listener rather than an activity; its showVerifyResult shows the toast
     * and, on success, saves the user and opens the main tabs.
     */
    private final SelectUserTypeVerifyListener owner;

    private VerifyResultCallback(SelectUserTypeVerifyListener owner) {

        this.owner = owner;
    }

    public static Action1<VerifiedInviteCodeResponse> create(SelectUserTypeVerifyListener owner) {

        return new VerifyResultCallback(owner);
    }

    @Override
    public void call(VerifiedInviteCodeResponse response) {

        owner.showVerifyResult(response);
    }
}
