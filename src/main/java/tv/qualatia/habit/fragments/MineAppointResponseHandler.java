package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentResponse;

/**
 * Success callback for the appointment list; the emitted value must be an AppointmentResponse.
 */
final class MineAppointResponseHandler implements Action1 {
    private final MineAppointFragment fragment;

    private MineAppointResponseHandler(MineAppointFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MineAppointFragment fragment) {
        return new MineAppointResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onAppointmentsLoaded((AppointmentResponse) response);
    }
}
