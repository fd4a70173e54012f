/*
 * Adapts an ArticleDetailFragment into an RxJava success callback that forwards each
 * ArticleDetailResponse to the fragment. The private constructor leaves create as the sole
 * factory, and each instance is tied to the fragment it was given.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.ArticleDetailResponse;

final class ArticleDetailResponseAction implements Action1<ArticleDetailResponse> {

    private final ArticleDetailFragment fragment;

    private ArticleDetailResponseAction(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<ArticleDetailResponse> create(ArticleDetailFragment fragment) {
        return new ArticleDetailResponseAction(fragment);
    }

    /**
     * Hands the loaded article to showArticle.
     */
    @Override
    public void call(ArticleDetailResponse response) {
        fragment.showArticle(response);
    }
}
