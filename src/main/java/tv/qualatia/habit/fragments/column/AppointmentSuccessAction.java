/*
 * Adapts an AppointmentFragment to an Rx success callback, so a subscription can pass
 * AppointmentSuccessAction.of(fragment) instead of a method reference; each instance holds a
 * strong reference to the fragment until it is dropped.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointmentResponse;

/**
 * Forwards the Rx callback to AppointmentFragment.onAppointmentLoaded.
 */
final class AppointmentSuccessAction implements Action1<AppointmentResponse> {
  private final AppointmentFragment fragment;

  private AppointmentSuccessAction(AppointmentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<AppointmentResponse> of(AppointmentFragment fragment) {
    return new AppointmentSuccessAction(fragment);
  }

  @Override
  public void call(AppointmentResponse response) {
    fragment.onAppointmentLoaded(response);
  }
}
