package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentResponse;

/**
 * Adapts an untyped Action1 to AppointmentFragment.onAppointmentLoaded.
 */
final class AppointmentSuccessAction implements Action1 {
  private final AppointmentFragment fragment;

  private AppointmentSuccessAction(AppointmentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(AppointmentFragment fragment) {
    return new AppointmentSuccessAction(fragment);
  }

  @Override
  public void call(Object response) {
    // A value that is not an AppointmentResponse throws ClassCastException.
    fragment.onAppointmentLoaded((AppointmentResponse) response);
  }
}
