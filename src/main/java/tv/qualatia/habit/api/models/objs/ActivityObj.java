/*
 * Holds one activity's details for display: name, image, tag, cost, count, time range, location,
 * phone and text. Every field has a getter; startTime and endTime are the only ones with setters,
 * so they are the only values callers can change after the object exists.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

/**
 * An activity (event). Start and end times are in seconds; status 1 open, 2 ended.
 */
public class ActivityObj extends BaseObj {
    int    id;
    String name;
    String imgUrl;
    String tagName;
    double cost;
    int    count;
    long   startTime;
    long   endTime;
    String location;
    String tel;
    String content;
    int    status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public double getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Expects seconds like the value it replaces; a millisecond value would read as a time about a
     * thousand times further on.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getTel() {
        return tel;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
