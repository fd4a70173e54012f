/*
 * Single-method callback that receives any event as a plain Object.
 */
package tv.qualatia.habit.managers.callbacks;

public interface EventCallback {

    void onEvent(Object event);

}
