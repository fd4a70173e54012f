/*
 * List response whose items are MemberEduQuestionResponseItem, a type in this same package, so it
 * needs no import; the list is stored and returned by reference.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;

public class MemberEduQuestionResponse extends BaseListResponse{
    List<MemberEduQuestionResponseItem> dataList;

    public List<MemberEduQuestionResponseItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<MemberEduQuestionResponseItem> dataList) {
        this.dataList = dataList;
    }
}
