package tv.qualatia.habit.events;

/**
 * 分享
 */
public class ShareEvent {
}
