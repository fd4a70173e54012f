/*
 * Lists HabitObj entries as rows with cover image, name and day count, with the join button
 * hidden. Click and long-click listeners set on the adapter are copied into each holder when it is
 * bound. The holder listens on its own row and join button and tags the tapped view with its habit
 * before forwarding, so one listener can serve all rows.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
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
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.JoinButton;

public class HabitsAdapter extends BaseHeaderFooterAdapter<HabitObj> {

    /**
     * Read at bind time only; holders already bound keep the listener they were given.
     */
    private View.OnClickListener clickListener;

    private View.OnLongClickListener longClickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public HabitsAdapter(Context context, List<HabitObj> habits) {
        super(context, habits);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_habit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final HabitObj habit = getItem(position);

        ImageLoader.load(habit.getImgUrl(), viewHolder.ivCover);

        viewHolder.habit = habit;
        viewHolder.tvName.setText(habit.getName());
        viewHolder.tvSort.setText(context.getString(R.string.habit_day_count, habit.getDays()));
        viewHolder.clickListener = clickListener;
        viewHolder.longClickListener = longClickListener;

        // Hidden on every row, so the join button's click listener is reached only if something
        // else makes it visible.
        viewHolder.joinButton.setVisibility(View.GONE);
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @Bind(R.id.btn_join)
        JoinButton joinButton;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;

        HabitObj habit;
        View.OnClickListener clickListener;
        View.OnLongClickListener longClickListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            joinButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Row taps and join button taps both land here; a listener can tell them apart by v and
         * reads the habit from tag_ex.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                v.setTag(R.string.tag_ex, habit);
                clickListener.onClick(v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                v.setTag(R.string.tag_ex, habit);
                longClickListener.onLongClick(v);
            }
            return true;
        }
    }
}
