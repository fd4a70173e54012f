/*
 * A list item with the question and its answer as plain strings, unlike QuestionObj; it extends
 * BaseObj, so it carries no status of its own.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A question in the list; statue is 1 once answered.
 */
public class MemberEduQuestionResponseItem extends BaseObj {
    int    id;
    String question;
    String answer;
    int    statue;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatue() {
        return statue;
    }
}
