package tv.qualatia.habit.events;

/**
 * 用户事件
 */
public class UserEvent {
}
