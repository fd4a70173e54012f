package tv.qualatia.habit.api.models.base;

/**
 * A paged answer: the subclasses hold the page's items.
 */
public class BaseListResponse extends BaseResponse {
    int currentPage;
    int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * True while pages after the current one remain.
     */
    public boolean more() {
        return currentPage < totalPage;
    }
}
