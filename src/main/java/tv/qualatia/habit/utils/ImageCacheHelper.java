package tv.qualatia.habit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mob.tools.utils.R;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCacheHelper{

	/**
	 * The launcher icon is cached once under the fixed name icon.jpg; an empty file, left when its
	 * resource decoded to no bitmap, is written again. Any other id writes a new
	 * timestamped file on every call. Any exception returns a fixed remote image URL instead of a
	 * local path.
	 */
	public static String getCachedImagePath(Context context, int id) {
		try {
			String cachePath = R.getCachePath(context, null);
			int iconId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
			String path;
			if (id == iconId) {
				path = cachePath+ "icon.jpg";
			} else {
				path = cachePath + System.currentTimeMillis() + ".jpg";
			}
			File file = new File(path);
			if (!file.exists() || file.length() == 0) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(context.getResources(), id);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
			return path;
		} catch (Exception e) {
			return "http://ww1.sinaimg.cn/square/8d1ce310gw1efxkm5subuj20280280sk.jpg";
		}
	}

	public interface ResultCallback {
	}

}
