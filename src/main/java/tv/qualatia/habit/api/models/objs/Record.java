/*
 * Wraps a RecordObj with the list of users who liked it and its comments. Only the liker list has
 * a setter, so it is the one part callers can replace in place.
 */
package tv.qualatia.habit.api.models.objs;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A record in a list, with its likers and comments.
 */
public class Record extends BaseObj {
    RecordObj        recordObj;
    List<UserObj>    goodList;
    List<CommentObj> commentList;

    public RecordObj getRecordObj() {
        return recordObj;
    }

    public List<UserObj> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<UserObj> goodList) {
        this.goodList = goodList;
    }

    public List<CommentObj> getCommentList() {
        return commentList;
    }
}
