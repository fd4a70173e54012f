/*
 * Response describing one profile: a long birthday, several int and String attributes, and a
 * nested UserObj. Every field is private and is reached only through setters and getters, which
 * store and return values unchanged, with no validation. Primitive fields read 0 and object fields
 * read null until set.
 */
package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.UserObj;

public class MineDataResponse extends BaseResponse {
    /**
     * Kept as a bare long rather than a date object, and this class gives it no unit or range.
     */
    private long                birthday;
    private int                 students;
    private String              school;
    /**
     * Gender and headteacher are plain ints with no range check here, so any int the setter
     * receives is kept.
     */
    private int                 gender;
    private int                 headteacher;
    private String              question;
    private String              teacherClass;

    /**
     * Nested user object, shared by reference with whoever called the setter.
     */
    private UserObj userInfo;

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setStudents(int students) {
        this.students = students;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadteacher(int headteacher) {
        this.headteacher = headteacher;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTeacherClass(String teacherClass) {
        this.teacherClass = teacherClass;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getStudents() {
        return students;
    }

    public String getSchool() {
        return school;
    }

    public int getGender() {
        return gender;
    }

    public int getHeadteacher() {
        return headteacher;
    }

    public String getQuestion() {
        return question;
    }

    public String getTeacherClass() {
        return teacherClass;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
