/*
 * The page fills dataList and the paging fields, while each nested item fills id, title, content
 * and imgUrl. imgUrl holds a list of ImgObj, not one URL, so read each through getUrl.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseListResponse;
import tv.qualatia.habit.api.models.objs.ImgObj;

/**
 * An article: one item of the list, and the list of them.
 */
public class ArticleResponse extends BaseListResponse {
    List<ArticleResponse> dataList;
    int                   id;
    String                title;
    String                content;
    List<ImgObj>          imgUrl;

    public List<ArticleResponse> getDataList() {
        return dataList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ImgObj> getImgUrl() {
        return imgUrl;
    }
}
