/*
 * Response pairing one QuestionObj with an int state, each stored and read through its own
 * accessors.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.QuestionObj;

public class EduQuestionDetailResponse extends BaseResponse {
    QuestionObj questionInfo;
    /**
     * Primitive, so it reads 0 when never set, while the question reads null in that case.
     */
    int state;

    public QuestionObj getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(QuestionObj questionInfo) {
        this.questionInfo = questionInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
