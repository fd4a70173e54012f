package tv.qualatia.habit.events;

/**
 * Activity结束事件
 */
public class FinishEvent {
}
