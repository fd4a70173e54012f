package tv.qualatia.habit.fragments.column;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * Maps pull gestures on the question list to paged loads through the fragment's shared page field.
 * Pulling down restarts at page 1, and pulling up asks for the next page.
 */
class EduQARefreshListener implements ScrollRefreshListener {
    final EduQAFragment fragment;

    EduQARefreshListener(EduQAFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTFPullDownToRefresh(View refreshView) {
        fragment.page = 1;
        fragment.loadQuestions(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View refreshView) {
        // Example: with page at 4, a pull-up sets it to 5 and loads page 5.
        fragment.page++;
        fragment.loadQuestions(fragment.page);
    }

    @Override
    public void onScrollUp(int current) {
    }

    @Override
    public void onScrollDown(int current) {
    }
}
