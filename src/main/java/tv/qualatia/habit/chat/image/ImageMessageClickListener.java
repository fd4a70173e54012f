/*
 * Click handler that ImageMessageLoadTask attaches to a shown image. It acts only when the task
 * has a file path.
 */
package tv.qualatia.habit.chat.image;

import android.view.View;

import com.easemob.chat.ImageMessageBody;

class ImageMessageClickListener implements View.OnClickListener {

    final ImageMessageLoadTask task;

    ImageMessageClickListener(ImageMessageLoadTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        if (task.filePath != null) {
            // The cast throws if the message body is not an ImageMessageBody.
            ImageMessageBody imageBody = (ImageMessageBody) task.message.getBody();
        }
    }
}
