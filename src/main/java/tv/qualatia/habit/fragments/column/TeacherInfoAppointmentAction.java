/*
 * Adapts a TeacherInfoFragment to an Rx Action1 so that each AppointmentDetailResponse is handed
 * to onDetailLoaded. Instances are built only through the static create, because the constructor
 * is private, and each keeps one fragment reference.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentDetailResponse;

/**
 * Rx callback that forwards each AppointmentDetailResponse to the fragment.
 */
final class TeacherInfoAppointmentAction implements Action1<AppointmentDetailResponse> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoAppointmentAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(AppointmentDetailResponse response) {
        fragment.onDetailLoaded(response);
    }

    public static Action1<AppointmentDetailResponse> create(TeacherInfoFragment fragment) {
        return new TeacherInfoAppointmentAction(fragment);
    }
}
