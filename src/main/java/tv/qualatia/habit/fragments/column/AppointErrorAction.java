/*
 * Adapts an AppointFragment to an Rx error callback, so a subscription can pass
 * AppointErrorAction.of(fragment) instead of a lambda; each instance holds a strong reference to
 * the fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Forwards the Rx callback to AppointFragment.onAppointError.
 */
final class AppointErrorAction implements Action1<Throwable> {
  private final AppointFragment fragment;

  private AppointErrorAction(AppointFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns the Action1 interface type, so callers cannot depend on this class.
   */
  public static Action1<Throwable> of(AppointFragment fragment) {
    return new AppointErrorAction(fragment);
  }

  @Override
  public void call(Throwable throwable) {
    fragment.onAppointError(throwable);
  }
}
