package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;

/**
 * An image of a record, article or answer. One made from an upload names the uploaded object's
 * key; the server answers with the image's URL.
 */
public class ImgObj extends BaseObj {
    String url;

    public ImgObj(UploadFileObj file) {
        this.url = file.getObjectKey();
    }

    public String getUrl() {
        return url;
    }
}
