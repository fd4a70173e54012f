/*
 * Pairs a follower with an int position. Both are set in the constructor and can only be read
 * afterwards.
 */
package tv.qualatia.habit.events;

import tv.qualatia.habit.api.models.objs.FollowerObj;

/**
 * 带位置的关注者Entry
 */
public class FollowerEntry {
    private int position;
    private FollowerObj follower;

    public FollowerEntry(int position, FollowerObj follower) {
        this.position = position;
        this.follower = follower;
    }

    public FollowerObj getFollower() {
        return follower;
    }

    public int getPosition() {
        return position;
    }
}
