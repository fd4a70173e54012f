/*
 * Adapts an AppointFragment to an Rx success callback for AppointResponse, so a subscription can
 * pass AppointSuccessAction.of(fragment) instead of a method reference; each instance holds a
 * strong reference to the fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.AppointResponse;

/**
 * Forwards the Rx callback to AppointFragment.onAppointSuccess.
 */
final class AppointSuccessAction implements Action1<AppointResponse> {
  private final AppointFragment fragment;

  private AppointSuccessAction(AppointFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns the Action1 interface type, so callers cannot depend on this class.
   */
  public static Action1<AppointResponse> of(AppointFragment fragment) {
    return new AppointSuccessAction(fragment);
  }

  @Override
  public void call(AppointResponse response) {
    fragment.onAppointSuccess(response);
  }
}
