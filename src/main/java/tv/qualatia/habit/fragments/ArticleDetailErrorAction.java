package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ArticleDetailErrorAction implements Action1 {

    private final ArticleDetailFragment fragment;

    private ArticleDetailErrorAction(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ArticleDetailFragment fragment) {
        return new ArticleDetailErrorAction(fragment);
    }

    /**
     * The emitted value must be a Throwable, or the cast fails before handleError.
     */
    @Override
    public void call(Object o) {
        fragment.showLoadArticleError((Throwable) o);
    }
}
