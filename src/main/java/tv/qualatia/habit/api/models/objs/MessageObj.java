package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A notification (type 1 like, 2 comment, 4 follow) or an expert reply; dataId is the record or
 * question, time in milliseconds.
 */
public class MessageObj extends BaseObj {
    int     type;
    int     dataId;
    long    time;
    String  content;
    UserObj userInfo;

    public int getType() {
        return type;
    }

    public int getDataId() {
        return dataId;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }
}
