/*
 * Debounced click listener for RecordDetailsFragment. ButterKnife's DebouncingOnClickListener
 * drops repeat clicks that arrive before it re-enables, and doClick then calls the fragment's
 * onClick without passing the view.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordDetailsClickListener extends DebouncingOnClickListener {

  final RecordDetailsFragment$$ViewBinder binder;
  final RecordDetailsFragment fragment;

  RecordDetailsClickListener(RecordDetailsFragment$$ViewBinder binder, RecordDetailsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
