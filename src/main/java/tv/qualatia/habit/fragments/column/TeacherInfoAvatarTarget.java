package tv.qualatia.habit.fragments.column;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class TeacherInfoAvatarTarget extends SimpleTarget {
    final TeacherInfoFragment fragment;

    TeacherInfoAvatarTarget(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Glide delivers the resource as an Object, so it must be a Bitmap or the cast fails;
     * showAvatar ignores the animation.
     */
    @Override
    public void onResourceReady(Object obj, GlideAnimation cVar) {
        showAvatar((Bitmap) obj, cVar);
    }

    // Shows the loaded avatar and passes it on for the cover image.
    public void showAvatar(Bitmap bitmap, GlideAnimation<? super Bitmap> cVar) {
        this.fragment.ivAvatar.setImageBitmap(bitmap);
        this.fragment.setCover(bitmap);
    }
}
