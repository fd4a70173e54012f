/*
 * Wraps a single int that is fixed at construction.
 */
package tv.qualatia.habit.events;

/**
 * id 事件
 */
public class IdHolder {
    private int value;

    public IdHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
