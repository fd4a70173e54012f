package tv.qualatia.habit.api.models.responses;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * The newest version name; enforce 1 means the upgrade may not be skipped. info is its text.
 */
public class LatestVersionResponse extends BaseResponse {
    String version;
    int    enforce;

    public String getVersion() {
        return version;
    }

    public int getEnforce() {
        return enforce;
    }
}
