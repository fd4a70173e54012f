/*
 * Response carrying one int count through its accessors; the count reads 0 until it is set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

public class SinHabitResponse extends BaseResponse {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
