package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Adapts an untyped Action1 to ArticleFragment.onArticleError.
 */
final class ArticleErrorAction implements Action1 {
  private final ArticleFragment fragment;

  private ArticleErrorAction(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 of(ArticleFragment fragment) {
    return new ArticleErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    // A non-Throwable value throws ClassCastException.
    fragment.onArticleError((Throwable) throwable);
  }
}
