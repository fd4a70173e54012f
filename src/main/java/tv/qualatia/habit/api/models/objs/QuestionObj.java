/*
 * Holds a question with its author, creation time and answer; the answer is a nested type with its
 * own text, time, author and images. The question keeps its picture as one URL string, while the
 * answer keeps a list of ImgObj.
 */
package tv.qualatia.habit.api.models.objs;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A question to the experts; images is the URL of its one picture (empty when it has none).
 */
public class QuestionObj extends BaseObj {
    String    title;
    String    content;
    String    images;
    long      creatDate;
    UserObj   author;
    AnswerObj answer;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public long getCreatDate() {
        return creatDate;
    }

    public UserObj getAuthor() {
        return author;
    }

    /**
     * Null while nobody has answered.
     */
    public AnswerObj getAnswer() {
        return answer;
    }

    public static class AnswerObj extends BaseObj {
        String       content;
        long         createDate;
        UserObj      author;
        /**
         * Unlike the question's single images string, an answer holds a list of image objects,
         * each read through getUrl.
         */
        List<ImgObj> images;

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public UserObj getAuthor() {
            return author;
        }

        public List<ImgObj> getImages() {
            return images;
        }
    }
}
