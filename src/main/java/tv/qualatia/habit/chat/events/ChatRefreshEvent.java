package tv.qualatia.habit.chat.events;

/**
 * 聊天列表刷新事件: groups changed (renamed, left), so the group list reloads.
 */
public class ChatRefreshEvent {
}
