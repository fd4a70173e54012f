package tv.qualatia.habit.events;

/**
 * 报名成功事件
 */
public class SignedUpEvent {
}
