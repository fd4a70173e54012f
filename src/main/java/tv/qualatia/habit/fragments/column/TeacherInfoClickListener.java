/*
 * Routes a click on a bound view to the fragment's no-argument onClick, without passing the view
 * on. The debouncing base class drops repeat taps that come in quick succession before doClick
 * runs.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeacherInfoClickListener extends DebouncingOnClickListener {
    final TeacherInfoFragment$$ViewBinder binder;
    final TeacherInfoFragment fragment;

    TeacherInfoClickListener(TeacherInfoFragment$$ViewBinder binder, TeacherInfoFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
