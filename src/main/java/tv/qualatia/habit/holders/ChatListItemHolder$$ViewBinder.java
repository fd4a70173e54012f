/*
 * Sets the chat row holder's avatar and four text fields from an inflated row when bound, and sets
 * all five to null on unbind. Each required id is looked up in turn, and the quoted field name is
 * the text the finder reports when an id is missing from the row layout.
 */
package tv.qualatia.habit.holders;

import android.view.View;

public class ChatListItemHolder$$ViewBinder<T extends tv.qualatia.habit.holders.ChatListItemHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, tv.qualatia.habit.R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, tv.qualatia.habit.R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, tv.qualatia.habit.R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, tv.qualatia.habit.R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.tv_unread, "field 'tvUnread'");
    target.tvUnread = finder.castView(view, tv.qualatia.habit.R.id.tv_unread, "field 'tvUnread'");
  }

  /**
   * Only the view fields are cleared, and the holder's user, message and name data fields are left
   * as they are.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMessage = null;
    target.tvTime = null;
    target.tvUnread = null;
  }
}
