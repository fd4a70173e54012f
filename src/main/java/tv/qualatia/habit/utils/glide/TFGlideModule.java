package tv.qualatia.habit.utils.glide;

import android.content.Context;

import com.bumptech.glide.d.a_2;
import com.bumptech.glide.f.b.k;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.b.b.f;

import tv.qualatia.habit.R;

public class TFGlideModule implements a_2 {

    /**
     * Left empty: nothing is registered here.
     */
    @Override
    public void a(Context context, g_2 glide) {

    }

    @Override
    public void a(Context context, h_2 builder) {
        builder.a(new f(context));
        // Takes an id declared in the app's resources.
        k.a(R.id.glide_tag_id);
    }
}
