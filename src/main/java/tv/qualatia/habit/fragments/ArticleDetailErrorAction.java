/*
 * Adapts an ArticleDetailFragment into an RxJava error callback that passes each Throwable to the
 * fragment. One instance serves one fragment, and it is built only through create.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ArticleDetailErrorAction implements Action1<Throwable> {

    private final ArticleDetailFragment fragment;

    private ArticleDetailErrorAction(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(ArticleDetailFragment fragment) {
        return new ArticleDetailErrorAction(fragment);
    }

    /**
     * Hands the failure to showLoadArticleError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.showLoadArticleError(throwable);
    }
}
