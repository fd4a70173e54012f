/*
 * Lists TagObj entries, each as a row with the tag title, a record count and a horizontal strip of
 * photos. onCreateContentViewHolder inflates item_column_tag and gives the strip its own
 * horizontal LinearLayoutManager. onBindContentViewHolder fills the text, builds a fresh nested
 * PhotoAdapter for the tag's image urls or hides the strip, and tags the row with its TagObj.
 * Tapping the row reads that tag back and opens the tag detail.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import tv.qualatia.habit.App;
import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.TagObj;
import tv.qualatia.habit.utils.DensityUtils;
import tv.qualatia.habit.utils.ImageLoader;

public class ColumnStatusTagsAdapter extends BaseHeaderFooterAdapter<TagObj> {

    public ColumnStatusTagsAdapter(Context context, List<TagObj> objList) {
        super(context, objList);
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_column_tag, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Each holder gets its own layout manager, because one manager cannot be shared by several
        // RecyclerViews.
        LinearLayoutManager llmImage = new LinearLayoutManager(context);
        llmImage.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvPhotos.setLayoutManager(llmImage);
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TagObj obj = getItem(position);
        viewHolder.tvName.setText(obj.getTitle());
        // For example, a count of 12 shows "共12条记录".
        viewHolder.tvCount.setText("共" + obj.getCount() + "条记录");
        // A null or empty url list hides the strip; this also hides a strip left visible by a
        // recycled row.
        if (obj.getImgList() != null && obj.getImgList().size() != 0) {
            viewHolder.rvPhotos.setVisibility(View.VISIBLE);
            // A new PhotoAdapter on every bind replaces the old one through setAdapter, so a
            // recycled row never shows the previous tag's photos.
            viewHolder.photoAdapter = new PhotoAdapter(obj.getImgList());
            viewHolder.photoAdapter.notifyDataSetChanged();
            viewHolder.rvPhotos.setAdapter(viewHolder.photoAdapter);
        } else {
            viewHolder.rvPhotos.setVisibility(View.GONE);
        }
        // The row itself carries the TagObj, which onClick reads back. It must be set on every
        // bind so that a recycled row opens the right tag.
        viewHolder.rlItem.setTag(R.string.tag_ex, obj);
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.rv_photos)
        RecyclerView rvPhotos;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(this);
        }

        PhotoAdapter photoAdapter;

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_item:
                    // The cast relies on the bind having tagged rl_item with a TagObj.
                    TagObj tagObj = (TagObj) v.getTag(R.string.tag_ex);
                    FragmentBridgeActivity.startTagDetail(v.getContext(), tagObj);
                    break;
            }
        }
    }


    /**
     * Adapter for one row's photo strip; each url becomes a square image.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<ImageHolder> {

        private List<String> photoUrls;

        public PhotoAdapter(List<String> photoUrls) {
            this.photoUrls = photoUrls;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImageHolder(parent, viewType);
        }


        public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each image is a size_80 square, cropped to fill it.
            int size = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.size_80);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 5 dp of padding on every side inside that square, so the contents of neighbouring
            // images sit 10 dp apart.
            int margin = DensityUtils.dpToPx(App.getInstance().getResources(), 5.0F);
            imageView.setPadding(margin, margin, margin, margin);
            return new ImageHolder(imageView);
        }


        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            bindImageHolder(holder, position);
        }

        public void bindImageHolder(ImageHolder holder, int position) {
            ImageLoader.displayImage(photoUrls.get(position), holder.imageView);
        }

        @Override
        public int getItemCount() {
            // A null url list counts as empty instead of failing.
            return photoUrls == null ? 0 : photoUrls.size();
        }
    }

    /**
     * Holds the plain ImageView that is the whole item view.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }


}
