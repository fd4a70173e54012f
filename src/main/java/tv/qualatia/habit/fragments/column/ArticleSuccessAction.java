package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ArticleResponse;

/**
 * Adapts an untyped Action1 to ArticleFragment.onArticleLoaded.
 */
final class ArticleSuccessAction implements Action1 {
  private final ArticleFragment fragment;

  private ArticleSuccessAction(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(ArticleFragment fragment) {
    return new ArticleSuccessAction(fragment);
  }

  @Override
  public void call(Object response) {
    // A value that is not an ArticleResponse throws ClassCastException.
    fragment.onArticleLoaded((ArticleResponse) response);
  }
}
