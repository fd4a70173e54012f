/*
 * A record's detail answer: the RecordObj with its likers and comments. It holds the same three
 * parts as Record, but the record sits under recordInfo rather than recordObj, with BaseResponse's
 * status beside them.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.CommentObj;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.objs.UserObj;

public class QueryRecordDetailResponse extends BaseResponse {
    RecordObj        recordInfo;
    List<UserObj>    goodList;
    List<CommentObj> commentList;

    public RecordObj getRecordInfo() {
        return recordInfo;
    }

    public List<UserObj> getGoodList() {
        return goodList;
    }

    public List<CommentObj> getCommentList() {
        return commentList;
    }
}
