/*
 * Click listener that opens user info for the UserObj captured at construction. It calls
 * FragmentBridgeActivity.startUserInfo with the clicked view's Context, so each listener is tied
 * to one user.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.UserObj;

class UserOpenClickListener implements View.OnClickListener {

  final RecordDetailsFragment fragment;
  final UserObj user;

  UserOpenClickListener(RecordDetailsFragment fragment, UserObj user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    FragmentBridgeActivity.startUserInfo(view.getContext(), user);
  }
}
