/*
 * Refresh and scroll callbacks for SelectContactUsersFragment in which all four methods are empty.
 * Pull-down, pull-up and scroll events do nothing here, unlike TagDetailRefreshListener, which
 * resets or advances a page and reloads.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class SelectContactRefreshListener implements ScrollRefreshListener {

  final SelectContactUsersFragment fragment;

  SelectContactRefreshListener(SelectContactUsersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTFPullDownToRefresh(View view) {
  }

  @Override
  public void onTFPullUpToRefresh(View view) {
  }

  @Override
  public void onScrollUp(int distance) {
  }

  @Override
  public void onScrollDown(int distance) {
  }
}
