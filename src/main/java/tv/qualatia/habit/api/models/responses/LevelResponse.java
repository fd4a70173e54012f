/*
 * A level answer: the current level, points held, a nextPoint value and a text, on top of
 * BaseResponse's status and info.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class LevelResponse extends BaseResponse {
    int    level;
    int    point;
    int    nextPoint;
    String content;

    public int getLevel() {
        return level;
    }

    public int getPoint() {
        return point;
    }

    public int getNextPoint() {
        return nextPoint;
    }

    public String getContent() {
        return content;
    }
}
