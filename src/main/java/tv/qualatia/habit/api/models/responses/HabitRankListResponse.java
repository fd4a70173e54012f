/*
 * One page of rank entries, each a user and a day count; the list is in data, not dataList as in
 * the other list answers.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.RankItemObj;

public class HabitRankListResponse extends BaseListResponse {
    List<RankItemObj> data;

    public List<RankItemObj> getData() {
        return data;
    }
}
