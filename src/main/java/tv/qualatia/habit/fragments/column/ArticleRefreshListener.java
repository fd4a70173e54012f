/*
 * Turns pull gestures on the article list into paged loads. Pulling down resets the fragment's
 * shared page counter to 1 and reloads, and pulling up advances the counter and loads that page.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class ArticleRefreshListener implements ScrollRefreshListener {
    final ArticleFragment fragment;

    ArticleRefreshListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View refreshView) {
        fragment.page = 1;
        fragment.loadArticles(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View refreshView) {
        // Example: after pages 1 and 2 have loaded, the next pull-up requests page 3.
        fragment.page++;
        fragment.loadArticles(fragment.page);
    }

    @Override
    public void onScrollUp(int current) {

    }

    @Override
    public void onScrollDown(int current) {

    }
}
