/*
 * An article's full content in one answer: title, body text, the author as a string and the images
 * as ImgObj entries.
 */
package tv.qualatia.habit.api.models.responses;

import java.util.List;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.ImgObj;

public class ArticleDetailResponse extends BaseResponse {
    String       title;
    String       content;
    String       author;
    List<ImgObj> imgList;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public List<ImgObj> getImgList() {
        return imgList;
    }
}
