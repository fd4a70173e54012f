/*
 * List response for MessageObj items, stored and returned without copying.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.MessageObj;

public class MessageResponse extends BaseListResponse {
    List<MessageObj> messageList;

    /**
     * Named like the other list responses' accessors, but backed by the messageList field.
     */
    public List<MessageObj> getDataList() {
        return messageList;
    }

    public void setDataList(List<MessageObj> messageList) {
        this.messageList = messageList;
    }
}
