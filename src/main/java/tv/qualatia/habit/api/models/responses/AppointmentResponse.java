/*
 * One class serves as both the page and its items: the page fills dataList and the paging fields,
 * and each nested entry fills userInfo, desc and count. more() from BaseListResponse tells whether
 * another page remains.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

/**
 * An expert: one item of the list, and the list of them.
 */
public class AppointmentResponse extends BaseListResponse {
    List<AppointmentResponse> dataList;
    UserObj                   userInfo;
    String                    desc;
    int                       count;

    public List<AppointmentResponse> getDataList() {
        return dataList;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }
}
