package tv.qualatia.habit.fragments.column;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class TeacherInfoAvatarTarget extends SimpleTarget<Bitmap> {
    final TeacherInfoFragment fragment;

    TeacherInfoAvatarTarget(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands the bitmap to showAvatar, which ignores the animation.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        showAvatar(bitmap, glideAnimation);
    }

    // Shows the loaded avatar and passes it on for the cover image.
    public void showAvatar(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        this.fragment.ivAvatar.setImageBitmap(bitmap);
        this.fragment.setCover(bitmap);
    }
}
