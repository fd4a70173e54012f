/*
 * View click listener bound to one TagDetailFragment. It forwards the clicked view itself to the
 * fragment's onClick, so one listener can serve several views and the fragment tells them apart.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

final class TagDetailClickListener implements View.OnClickListener {
    private final TagDetailFragment fragment;

    private TagDetailClickListener(TagDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TagDetailFragment fragment) {
        return new TagDetailClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
