/*
 * Adapter for activity order rows that uses the same row layout and holder design as the order
 * list. Start and end are each shown as a full date and time, and the pay button appears only when
 * the activity status is 2. Clicks on the row and on the pay button go to one listener set on the
 * adapter. Both views carry the row's order as a tag, so the listener can tell which order was
 * clicked.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.views.PayButtonView;

public class ActivityPayAdapter extends BaseHeaderFooterAdapter<MyActivityListItemResponse> {

    private View.OnClickListener clickListener;

    public ActivityPayAdapter(Context context, List<MyActivityListItemResponse> data) {
        super(context, data);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // This reuses the order row layout, so every id the binder looks up must exist in
        // item_activity_order.
        View view = inflater.inflate(R.layout.item_activity_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final MyActivityListItemResponse orderItem = getItem(position);
        final ActivityObj activityInfo = getItem(position).getActivityInfo();

        // Times are multiplied by 1000 before formatting, so the model's values are treated as
        // seconds. For example, a start of 1,000 is passed as 1,000,000 milliseconds.
        vh.tvDateTime.setText(DateUtils.formatDateTime(activityInfo.getStartTime() * 1000)
                + " - " + DateUtils.formatDateTime(activityInfo.getEndTime() * 1000));
        vh.tvLocation.setText(activityInfo.getLocation());
        vh.tvTitle.setText(activityInfo.getName());
        String tvInCountStr = "<font color='#FFBF19'>" + activityInfo.getCount() + "</font>" + "人已报名";
        vh.tvInCount.setText(Html.fromHtml(tvInCountStr));
        // Any status other than 2 hides the button. The else branch also makes it visible again,
        // which a recycled holder needs after it showed a row with another status.
        if (activityInfo.getStatus() != 2) {
            vh.tvPay.setVisibility(View.GONE);
        } else {
            vh.tvPay.setVisibility(View.VISIBLE);
            vh.tvPay.setStatus(activityInfo.getStatus());
        }
        // The holder reads this when a click happens, so a listener set on the adapter later
        // reaches rows once they are rebound.
        vh.clickListener = clickListener;
        vh.bindResponse(orderItem);
        Glide.with(context)
                .load(activityInfo.getImgUrl())
                .into(vh.ivCover);
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_in_count)
        TextView tvInCount;
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.tv_pay)
        PayButtonView tvPay;
        @Bind(R.id.fl_item_activity)
        FrameLayout flItemActivity;

        View.OnClickListener clickListener = null;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(this);
            tvPay.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }

        /**
         * The row and the pay button get the same order under the tag_ex key, so the listener can
         * read it with getTag(R.string.tag_ex) from whichever view was clicked.
         */
        public void bindResponse(MyActivityListItemResponse data) {
            tvPay.setTag(R.string.tag_ex, data);
            itemView.setTag(R.string.tag_ex, data);
        }

    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }
}
