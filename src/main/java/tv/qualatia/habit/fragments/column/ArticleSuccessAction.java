/*
 * Adapts an ArticleFragment to an Rx success callback for ArticleResponse, so a subscription can
 * pass ArticleSuccessAction.of(fragment) instead of a method reference; each instance holds a
 * strong reference to the fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ArticleResponse;

/**
 * Forwards the Rx callback to ArticleFragment.onArticleLoaded.
 */
final class ArticleSuccessAction implements Action1<ArticleResponse> {
  private final ArticleFragment fragment;

  private ArticleSuccessAction(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns the Action1 interface type, so callers cannot depend on this class.
   */
  public static Action1<ArticleResponse> of(ArticleFragment fragment) {
    return new ArticleSuccessAction(fragment);
  }

  @Override
  public void call(ArticleResponse response) {
    fragment.onArticleLoaded(response);
  }
}
