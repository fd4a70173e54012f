/*
 * Maps a remote image URL to a local file path in the SDK's image directory, keeping only the file
 * name after the last slash; thumbnail paths add a "th" prefix to that name.
 */
package tv.qualatia.habit.chat.utils;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

public class ImagePathUtils {
	public static String getImagePath(String remoteUrl) {
		// Example: ".../img/abc.jpg" becomes imageDir + "/abc.jpg"; a URL with no slash is used
		// whole, since lastIndexOf returns -1 and the substring starts at 0.
		String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1,
				remoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
		EMLog.d("msg", "image path:" + path);
		return path;

	}

	/**
	 * 缩略图路径
	 *
	 * @param thumbRemoteUrl
	 * @return
	 */
	public static String getThumbnailPath(String thumbRemoteUrl) {
		String thumbImageName = thumbRemoteUrl.substring(
				thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + "th"
				+ thumbImageName;
		EMLog.d("msg", "thum image path:" + path);
		return path;

	}
}
