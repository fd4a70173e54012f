/*
 * Adapter for activity order rows. Each row shows the activity's cover, title, sign-up count, date
 * and time range, and location, plus a pay button that is given the activity status. Clicks on the
 * whole row and on the pay button go to one listener set on the adapter. Both of those views carry
 * the row's order object as a tag, so the listener can tell which order was clicked.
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

public class ActivityOrderAdapter extends BaseHeaderFooterAdapter<MyActivityListItemResponse> {

    /**
     * This can stay null, and holders then ignore clicks.
     */
    private View.OnClickListener clickListener;

    public ActivityOrderAdapter(Context context, List<MyActivityListItemResponse> data) {
        super(context, data);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activity_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final MyActivityListItemResponse orderItem = getItem(position);
        final ActivityObj activityInfo = getItem(position).getActivityInfo();

        // Local values: a row is bound again on scrolling, so the stored times stay in seconds.
        final long startTime = activityInfo.getStartTime() * 1000;
        final long endTime = activityInfo.getEndTime() * 1000;

        // The line reads date, weekday, start time and end time, joined by two spaces and a dash.
        // Only the start day's date and weekday are shown, even if the end falls on another day.
        vh.tvDateTime.setText(
            DateUtils.formatDate(startTime)
                + "  " + DateUtils.formatWeekday(startTime)
                + "  " + DateUtils.formatTime(startTime)
                + " - " + DateUtils.formatTime(endTime)
        );
        vh.tvLocation.setText(activityInfo.getLocation());
        vh.tvTitle.setText(activityInfo.getName());
        // Html.fromHtml turns the font tag around the count into a colored span, and a fixed
        // suffix follows it.
        String tvInCountStr = "<font color='#FFBF19'>" + activityInfo.getCount() + "</font>" + "人已报名";
        vh.tvInCount.setText(Html.fromHtml(tvInCountStr));
        vh.tvPay.setStatus(activityInfo.getStatus());
        // The holder reads this field when the click happens, so a listener set on the adapter
        // later still reaches rows once they are bound again.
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
         * The row and the pay button carry the same order under the tag_ex key. The listener can
         * get it from whichever view was clicked by calling getTag(R.string.tag_ex).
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
