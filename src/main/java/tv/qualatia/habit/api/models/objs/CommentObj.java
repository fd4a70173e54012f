/*
 * A comment's author and text; the constructor lets code build one directly from a user and a
 * string.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class CommentObj extends BaseObj {
    UserObj userinfo;
    String  content;

    public CommentObj(UserObj userinfo, String content) {
        this.userinfo = userinfo;
        this.content = content;
    }

    public UserObj getUserinfo() {
        return userinfo;
    }

    public String getContent() {
        return content;
    }
}
