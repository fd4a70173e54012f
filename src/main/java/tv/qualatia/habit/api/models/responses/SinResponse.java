package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * A check-in: count is the days kept in a row, score the points earned, totaldays all check-ins.
 */
public class SinResponse extends BaseResponse {
    int count;
    int score;
    int totaldays;

    public int getCount() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public int getTotaldays() {
        return totaldays;
    }
}
