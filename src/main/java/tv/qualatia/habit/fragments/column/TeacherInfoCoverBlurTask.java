package tv.qualatia.habit.fragments.column;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import tv.qualatia.habit.utils.BitmapBlurUtil;

/**
 * Blurs a bitmap off the main thread and then shows the result in the fragment's cover view.
 * doInBackground blurs on a worker thread, and onPostExecute places the result on the UI thread.
 */
class TeacherInfoCoverBlurTask extends AsyncTask<Bitmap, Integer, Bitmap> {
    final TeacherInfoFragment fragment;

    TeacherInfoCoverBlurTask(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        return blurCover(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showCover(result);
    }

    protected Bitmap blurCover(Bitmap... params) {
        // Only the first bitmap passed to execute is used, so at least one must be supplied.
        return BitmapBlurUtil.blur(params[0], 5, false);
    }

    protected void showCover(Bitmap result) {
        // The cover view may already be gone when the task finishes, so the result is set only if
        // it still exists.
        if (fragment.ivCover != null) {
            fragment.ivCover.setImageBitmap(result);
        }
    }
}
