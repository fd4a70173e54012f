package tv.qualatia.habit.events;

/**
 * 刷新事件
 */
public class RefreshEvent {
}
