/*
 * Used at two levels: the page fills dataList and the paging fields, and each item supplies the
 * title, cover imgUrl and videoUrl that VideoAdapter shows and plays.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;

/**
 * A micro video: one item of the list, and the list of them.
 */
public class MicroVideoResponse extends BaseListResponse {
    List<MicroVideoResponse> dataList;
    int                      id;
    String                   title;
    String                   imgUrl;
    String                   videoUrl;

    public List<MicroVideoResponse> getDataList() {
        return dataList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
