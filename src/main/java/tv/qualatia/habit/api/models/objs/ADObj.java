/*
 * An advertisement's image URL and the URL it links to, both readable through getters only.
 */
package tv.qualatia.habit.api.models.objs;

import tv.qualatia.habit.api.models.base.BaseObj;

public class ADObj extends BaseObj {
    String imageUrl;
    String adUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
