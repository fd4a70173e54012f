/*
 * Shows articles as rows of a single type with title, content text and a cover image, using the
 * shared header and footer handling and no item animations. Each bound holder keeps its article,
 * and tapping the row opens the article detail screen with that article's id.
 */
package tv.qualatia.habit.adapters.column;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.responses.ArticleResponse;
import tv.qualatia.habit.utils.ImageLoader;

public class ArticleAdapter extends BaseHeaderFooterAdapter<ArticleResponse> {

    public ArticleAdapter(Context context, List<ArticleResponse> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_column_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ArticleResponse item = getItem(position);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvContent.setText(item.getContent());
        // Only the first image is used as the cover. When the image list is null or empty, a cover
        // left from a recycled row (or still loading for it) is cleared.
        if (item.getImgUrl() != null && item.getImgUrl().size() > 0) {
            //这里取第一张
            ImageLoader.load(item.getImgUrl().get(0).getUrl(), viewHolder.ivCover);
        } else {
            Glide.clear(viewHolder.ivCover);
        }
        // The holder keeps the article in a field instead of a view tag; it is replaced on every
        // bind, so after recycling a click follows the newly bound item.
        viewHolder.response = item;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Every content row shares type 0, which lies outside the negative header and footer
        // codes.
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;

        /**
         * Null until the first bind; onClick reads the id from it.
         */
        ArticleResponse response;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the article id is passed on, not the whole response object.
            FragmentBridgeActivity.startArticleDetail(v.getContext(), response.getId());
        }
    }

}
