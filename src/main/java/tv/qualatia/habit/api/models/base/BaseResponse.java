package tv.qualatia.habit.api.models.base;

/**
 * The envelope of every answer: status 1 means success; info carries the server's message or
 * a single value (an invite code, an order id).
 */
public class BaseResponse extends BaseObj {
    int    status;
    String info;

    public String getInfo() {
        return info;
    }

    public boolean success() {
        return status == 1;
    }
}
