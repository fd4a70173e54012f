/*
 * Items that expose a user, a checked flag and an Integer count.
 */
package tv.qualatia.habit.events;

import tv.qualatia.habit.api.models.objs.UserObj;

/**
 * 带UserObj的Item
 */
public interface UserItem {
    UserObj getUser();

    boolean isChecked();

    Integer getCount();
}
