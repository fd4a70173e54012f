/*
 * One page of members as UserObj entries; more() from BaseListResponse tells whether more pages
 * follow.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

public class GroupMemberResponse extends BaseListResponse {
    List<UserObj> dataList;

    public List<UserObj> getDataList() {
        return dataList;
    }
}
