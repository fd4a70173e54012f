package tv.qualatia.habit.events;

/**
 * 活动事件
 */
public class ActivityEvent {
}
