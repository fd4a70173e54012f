/*
 * Ties one ActivityObj to the sign-up details: order id, contact name and phone, number of persons
 * and the paid flag. Only pay has a setter, so the paid flag is the one value callers can change
 * after loading.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseObj;
import tv.qualatia.habit.api.models.objs.ActivityObj;

/**
 * A sign-up order for an activity; pay is 1 once paid.
 */
public class MyActivityListItemResponse extends BaseObj {
    ActivityObj activityInfo;
    String      orderId;
    String      name;
    String      tel;
    int         person;
    int         pay;

    public ActivityObj getActivityInfo() {
        return activityInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public int getPerson() {
        return person;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
