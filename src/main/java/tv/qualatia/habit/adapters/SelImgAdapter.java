/*
 * Backs an AdapterView grid of picked images that ends with one "add" cell, and reuses cell views
 * through a holder kept in each view's tag. Every cell tags its image and its delete icon with its
 * position under tag_index, so click handlers can tell which cell was hit.
 */
package tv.qualatia.habit.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseListAdapter;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;

public class SelImgAdapter extends BaseListAdapter<UploadFileObj> {

    public SelImgAdapter(Context context, List<UploadFileObj> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A recycled view already carries its holder as its tag, so only new views are inflated
        // and bound.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_publish_img, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // The delete icon is reset to visible first because a recycled view may come from the add
        // cell, where it was hidden.
        viewHolder.ivDel.setVisibility(View.VISIBLE);
        // the cell after the last image is the "add" button
        if(position == getList().size()){
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.ivImg.setBackgroundResource(R.drawable.shape_publish_add_bg);
            viewHolder.ivImg.setImageResource(R.drawable.ic_publish_add);
        } else {
            UploadFileObj obj = (UploadFileObj) getItem(position);
            // Images load from the local file path and are center-cropped into the cell.
            Glide.with(context).load(obj.getFilePath()).centerCrop().into(viewHolder.ivImg);
        }

        viewHolder.ivDel.setTag(R.string.tag_index, position);
        viewHolder.ivImg.setTag(R.string.tag_index, position);

        return convertView;
    }

    // one extra cell for the "add" button, at most 9 cells in total
    @Override
    public int getCount() {
        // With 3 images the count is 4 and position 3 is the add cell. With 9 or more images the
        // count stays at 9 and position never reaches the list size, so no add cell is shown.
        return Math.min(super.getCount()+1, 9);
    }

    static class ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;

        @Bind(R.id.iv_del)
        ImageView ivDel;


        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }
}
