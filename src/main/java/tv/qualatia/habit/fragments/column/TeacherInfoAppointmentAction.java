package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentDetailResponse;

/**
 * Rx callback that casts each item to AppointmentDetailResponse and forwards it to the fragment;
 * other types throw.
 */
final class TeacherInfoAppointmentAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoAppointmentAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object obj) {
        fragment.onDetailLoaded((AppointmentDetailResponse) obj);
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoAppointmentAction(fragment);
    }
}
