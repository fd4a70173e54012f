/*
 * Plain holder of two strings; unlike the neighbouring responses it extends no base response class
 * and does not declare Serializable.
 */
package tv.qualatia.habit.api.models.responses;

public class GrowthInfoResponse {
    String growthTime;
    String imgUrl;

    public String getGrowthTime() {
        return growthTime;
    }

    public void setGrowthTime(String growthTime) {
        this.growthTime = growthTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
