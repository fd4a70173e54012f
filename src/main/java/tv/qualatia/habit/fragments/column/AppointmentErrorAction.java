package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Adapts an untyped Action1 to AppointmentFragment.onAppointmentError.
 */
final class AppointmentErrorAction implements Action1 {
  private final AppointmentFragment fragment;

  private AppointmentErrorAction(AppointmentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(AppointmentFragment fragment) {
    return new AppointmentErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    // A non-Throwable value throws ClassCastException.
    fragment.onAppointmentError((Throwable) throwable);
  }
}
