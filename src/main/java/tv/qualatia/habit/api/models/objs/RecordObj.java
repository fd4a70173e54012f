package tv.qualatia.habit.api.models.objs;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * A record: text and images a user posted for a habit or an activity. time is in milliseconds;
 * good is 1 when the current user likes it.
 */
public class RecordObj extends BaseObj {
    int          id;
    String       content;
    long         time;
    UserObj      userInfo;
    HabitObj     habitInfo;
    List<ImgObj> imgObjList;
    int          goodCount;
    int          commentCount;
    int          good;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public HabitObj getHabitInfo() {
        return habitInfo;
    }

    public List<ImgObj> getImgObjList() {
        return imgObjList;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    /**
     * The URLs of the images, in order, for the big image view.
     */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImgObj img : imgObjList) {
            paths.add(img.getUrl());
        }
        return paths;
    }
}
