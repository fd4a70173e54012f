/*
 * Success action for the appointment request in MineAppointFragment; the AppointmentResponse goes
 * to onAppointmentsLoaded with no page value attached, unlike the habit list handlers.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentResponse;

/**
 * Success callback for the appointment list.
 */
final class MineAppointResponseHandler implements Action1<AppointmentResponse> {
    private final MineAppointFragment fragment;

    private MineAppointResponseHandler(MineAppointFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, and this factory returns the handler as an Action1.
     */
    public static Action1<AppointmentResponse> create(MineAppointFragment fragment) {
        return new MineAppointResponseHandler(fragment);
    }

    @Override
    public void call(AppointmentResponse response) {
        this.fragment.onAppointmentsLoaded(response);
    }
}
