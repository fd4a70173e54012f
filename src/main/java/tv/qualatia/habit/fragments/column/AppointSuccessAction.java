package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointResponse;

/**
 * Adapts an untyped Action1 to AppointFragment.onAppointSuccess.
 */
final class AppointSuccessAction implements Action1 {
  private final AppointFragment fragment;

  private AppointSuccessAction(AppointFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(AppointFragment fragment) {
    return new AppointSuccessAction(fragment);
  }

  @Override
  public void call(Object response) {
    // A value that is not an AppointResponse throws ClassCastException.
    fragment.onAppointSuccess((AppointResponse) response);
  }
}
