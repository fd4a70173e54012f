/*
 * Lists PointObj entries as rows of name, formatted time and description, using the inflater and
 * getItem from BaseHeaderFooterAdapter; every row has the same view type and no item animations.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.PointObj;
import tv.qualatia.habit.utils.DateUtils;

public class GrowAdapter extends BaseHeaderFooterAdapter<PointObj> {

    public GrowAdapter(Context context, List<PointObj> grows) {
        super(context, grows);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PointObj grow = getItem(position);
        // getTime is treated as seconds and scaled to milliseconds for DateUtils, e.g. 1500000000
        // becomes 1500000000000; the 1000L literal makes the product long, so it does not overflow
        // int.
        String dateText = DateUtils.formatTime(grow.getTime() * 1000L);
        viewHolder.time.setText(dateText);
        // The point view shows the entry's description text rather than a number.
        viewHolder.point.setText(grow.getDesc());
        viewHolder.name.setText(grow.getName());
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.point)
        TextView point;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
