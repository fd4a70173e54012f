package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.ArticleDetailResponse;

final class ArticleDetailResponseAction implements Action1 {

    private final ArticleDetailFragment fragment;

    private ArticleDetailResponseAction(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ArticleDetailFragment fragment) {
        return new ArticleDetailResponseAction(fragment);
    }

    /**
     * Expects an ArticleDetailResponse; the raw Action1 leaves the cast unchecked until a value
     * arrives.
     */
    @Override
    public void call(Object o) {
        fragment.showArticle((ArticleDetailResponse) o);
    }
}
