/*
 * RecyclerView adapter, built on a header-and-footer base, for rows of activities. Each content
 * row shows the activity's image, name, tag and cost. Tapping a row opens the detail screen for
 * that activity's id. Every content row uses a single view type, and no item animators are
 * returned.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.ActivityObj;

public class ActivityListAdapter extends BaseHeaderFooterAdapter<ActivityObj> {

    public ActivityListAdapter(Context context, List<ActivityObj> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final ActivityObj activityInfo = getItem(position);
        // Glide loads the image asynchronously and scales it to fill the logo view, cropping
        // whatever overflows.
        Glide.with(context).load(activityInfo.getImgUrl())
            .centerCrop()
            .into(vh.ivLogo);
        vh.tvName.setText(activityInfo.getName());
        vh.tvTag.setText(activityInfo.getTagName());
        // The id is stored as a tag on the row, and the click lambda reads it back from the
        // clicked view. The (int) cast unboxes the tag, so it throws if the tag is null or is not
        // an Integer.
        vh.llMain.setTag(R.string.tag_ex, activityInfo.getId());
        vh.llMain.setOnClickListener(v -> ActivityDetailActivity.start(v.getContext(), (int) v.getTag(R.string.tag_ex)));
        // The cost is appended to the ¥ sign as it is, with no number formatting.
        vh.tvPrice.setText("¥" + activityInfo.getCost());
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_main)
        LinearLayout llMain;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        // An empty array gives the base class no animators to run on a row.
        return new Animator[0];
    }
}
