/*
 * Adapts an AppointmentFragment to an Rx error callback, so a subscription can pass
 * AppointmentErrorAction.of(fragment) instead of a lambda; each instance holds a strong reference
 * to the fragment it was made for.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Forwards the Rx callback to AppointmentFragment.onAppointmentError.
 */
final class AppointmentErrorAction implements Action1<Throwable> {
  private final AppointmentFragment fragment;

  private AppointmentErrorAction(AppointmentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> of(AppointmentFragment fragment) {
    return new AppointmentErrorAction(fragment);
  }

  @Override
  public void call(Throwable throwable) {
    fragment.onAppointmentError(throwable);
  }
}
