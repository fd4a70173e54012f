package tv.qualatia.habit.adapters.column;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.responses.MicroVideoResponse;
import tv.qualatia.habit.utils.ImageLoader;

/**
 * Micro video rows: cover and title. A click plays the video in the device's video player.
 */
public class VideoAdapter extends BaseHeaderFooterAdapter<MicroVideoResponse> {

    public VideoAdapter(Context context, List<MicroVideoResponse> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MicroVideoResponse item = getItem(position);
        viewHolder.tvTitle.setText(item.getTitle());
        ImageLoader.load(item.getImgUrl(), viewHolder.ivCover);
        // Kept on the holder because onClick has no position; binding a recycled holder replaces
        // it, so a tap plays the item last bound to that row.
        viewHolder.video = item;
    }

    @Override
    public int getContentItemViewType(int position) {
        // All content rows share the one item_video layout, so a single type is enough.
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        // An empty array gives the base class no animators to run for the row.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        MicroVideoResponse video;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The intent names no app, so Android offers any activity that handles video URIs;
            // startActivity throws ActivityNotFoundException when there is none.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(video.getVideoUrl()), "video/*");
            v.getContext().startActivity(intent);
        }
    }
}
