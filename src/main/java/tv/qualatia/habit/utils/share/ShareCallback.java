/*
 * Receives the outcome of a ShareHandler user-info request: cancelled, failed or completed.
 */
package tv.qualatia.habit.utils.share;

import java.util.HashMap;

public interface ShareCallback {

	/** 取消待授权 */
	void onCancel();

	/** 授权失败 */
    void onError();

	/** 授权成功 */
    void onComplete(String platform, HashMap<String, Object> res);
}
