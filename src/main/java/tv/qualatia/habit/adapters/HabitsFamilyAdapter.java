/*
 * Lists HabitObj entries for a family view: each row shows the cover, name, day count and an icon
 * for the member type, with the join button hidden. It inflates the same item_habit layout as
 * HabitsAdapter but loads covers with Glide directly and supports only a plain click listener.
 * Taps on the row or join button reach the holder, which tags the view with its habit and passes
 * it to the listener copied in at bind time.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.views.JoinButton;

public class HabitsFamilyAdapter extends BaseHeaderFooterAdapter<HabitObj> {

    /**
     * Copied into each holder at bind, so a change reaches only rows bound afterwards.
     */
    private View.OnClickListener clickListener;

    public HabitsFamilyAdapter(Context context, List<HabitObj> habits) {
        super(context, habits);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_habit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        HabitObj habit = getItem(position);
        // With no image URL, the cover shows the bg_color3 color. This also replaces any image
        // left over from a recycled row, and cancels a load of it still on its way.
        if (TextUtils.isEmpty(habit.getImgUrl())) {
            Glide.clear(viewHolder.ivCover);
            viewHolder.ivCover.setImageResource(R.color.bg_color3);
        } else {
            Glide.with(context)
                    .load(habit.getImgUrl())
                    .into(viewHolder.ivCover);
        }
        viewHolder.habit = habit;
        viewHolder.tvName.setText(habit.getName());
        // The day count comes from the habit_day_count format string with getDays as its argument.
        viewHolder.tvSort.setText(context.getString(R.string.habit_day_count, habit.getDays()));
        viewHolder.clickListener = clickListener;
        // Hidden on every row, so joinButton's listener is not reached while it stays GONE.
        viewHolder.joinButton.setVisibility(View.GONE);
        // Type 0 shows the child icon, 2 the mum icon and 3 the dad icon. Type 1 and unlisted
        // values hide the icon.
        viewHolder.ivType.setVisibility(View.VISIBLE);
        switch (habit.getUserType()) {
            case 0:
                viewHolder.ivType.setImageResource(R.drawable.ic_child);
                break;
            case 1:
            // Placing default before cases 2 and 3 does not affect matching; 2 and 3 still reach
            // their own branches.
            default:
                viewHolder.ivType.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.ivType.setImageResource(R.drawable.ic_mum);
                break;
            case 3:
                viewHolder.ivType.setImageResource(R.drawable.ic_dad);
                break;
        }
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.btn_join)
        JoinButton joinButton;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_type)
        ImageView ivType;

        HabitObj habit;
        View.OnClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            joinButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Without a listener, taps do nothing; the habit goes on tag_ex so the listener knows
         * which row was tapped.
         */
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                v.setTag(R.string.tag_ex, habit);
                clickListener.onClick(v);
            }
        }
    }
}
