package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Adapts an untyped Action1 to AppointFragment.onAppointError.
 */
final class AppointErrorAction implements Action1 {
  private final AppointFragment fragment;

  private AppointErrorAction(AppointFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(AppointFragment fragment) {
    return new AppointErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    // A non-Throwable value throws ClassCastException.
    fragment.onAppointError((Throwable) throwable);
  }
}
