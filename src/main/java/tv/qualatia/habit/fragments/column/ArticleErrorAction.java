/*
 * Adapts an ArticleFragment to an Rx error callback, so a subscription can pass
 * ArticleErrorAction.of(fragment) instead of a lambda; each instance holds a strong reference to
 * the fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Forwards the Rx callback to ArticleFragment.onArticleError.
 */
final class ArticleErrorAction implements Action1<Throwable> {
  private final ArticleFragment fragment;

  private ArticleErrorAction(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1<Throwable> of(ArticleFragment fragment) {
    return new ArticleErrorAction(fragment);
  }

  @Override
  public void call(Throwable throwable) {
    fragment.onArticleError(throwable);
  }
}
