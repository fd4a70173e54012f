package tv.qualatia.habit.events;

/**
 * 习惯事件
 */
public class HabitEvent {
}
