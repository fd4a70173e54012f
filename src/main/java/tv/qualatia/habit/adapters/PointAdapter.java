/*
 * Lists point records in a RecyclerView with header/footer support, with one row per PointObj
 * showing its name, its formatted time and its point text. The rows do not take clicks, and there
 * is a single content view type.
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

public class PointAdapter extends BaseHeaderFooterAdapter<PointObj> {

    public PointAdapter(Context context, List<PointObj> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_point, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PointObj obj = getItem(position);
        // the time is given in seconds
        viewHolder.time.setText(DateUtils.formatTime(obj.getTime() * 1000L));
        // The description is shown with the 积分 suffix appended, so "10" is displayed as "10积分".
        viewHolder.point.setText(obj.getDesc()+"积分");
        viewHolder.name.setText(obj.getName());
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
