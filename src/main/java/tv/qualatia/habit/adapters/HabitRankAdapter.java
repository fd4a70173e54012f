/*
 * Shows a ranking of RankItemObj entries ordered by days, most first, each row with avatar,
 * one-based rank number, a medal icon for the top three, user name and day count. The list passed
 * in goes to BaseHeaderFooterAdapter and is also kept in rankItems. Each bind sorts rankItems in
 * place and then reads the item at the bound position, so rows follow the sorted order.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.RankItemObj;

public class HabitRankAdapter extends BaseHeaderFooterAdapter<RankItemObj> {

    /**
     * After construction this is the caller's own list, not a copy, so sorting it reorders the
     * caller's list too.
     */
    private List<RankItemObj> rankItems = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent, viewType);
    }

    public HabitRankAdapter(Context context, List<RankItemObj> rankItems) {
        super(context, rankItems);
        this.rankItems = rankItems;
    }


    public ViewHolder createRankViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_habit_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Sorting before each read keeps position tied to rank even if the list changed since the
        // last bind; e.g. days 5, 12, 8 sort to 12, 8, 5, and position 0 gets the 12-day entry.
        Collections.sort(rankItems, new RankComparator());
        RankItemObj rankItem = rankItems.get(position);
        // An empty avatar URL shows the plain bg_color3 color instead, and cancels a recycled
        // row's avatar still loading.
        if (TextUtils.isEmpty(rankItem.getUserObj().getAvatar())) {
            Glide.clear(viewHolder.ivCover);
            viewHolder.ivCover.setImageResource(R.color.bg_color3);
        } else {
            Glide.with(context).load(rankItem.getUserObj().getAvatar()).into(viewHolder.ivCover);
        }

        // recycled holders may have had the rank icon hidden
        viewHolder.ivRank.setVisibility(View.VISIBLE);
        // Positions 0 to 2 are the top three after sorting and get the no1 to no3 medals; lower
        // rows hide the icon but keep its space, since INVISIBLE still takes up layout.
        switch (position) {
            case 0:
                viewHolder.ivRank.setImageResource(R.drawable.no1);
                break;
            case 1:
                viewHolder.ivRank.setImageResource(R.drawable.no2);
                break;
            case 2:
                viewHolder.ivRank.setImageResource(R.drawable.no3);
                break;
            default:
                viewHolder.ivRank.setVisibility(View.INVISIBLE);
                break;
        }

        // The displayed rank is one-based: position 0 shows "1".
        viewHolder.tvRank.setText(position + 1 + "");
        viewHolder.tvName.setText(rankItem.getUserObj().getUserName());
        viewHolder.tvSort.setText(context.getString(R.string.habit_day_count, rankItem.getDays()));
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    private class RankComparator implements Comparator<RankItemObj> {

        @Override
        public int compare(RankItemObj lhs, RankItemObj rhs) {
            return compareByDays(lhs, rhs);
        }

        public int compareByDays(RankItemObj lhs, RankItemObj rhs) {
            // Gives descending order by days: a positive result puts lhs after rhs, so lhs 5 and
            // rhs 12 returns 7 and the 12-day entry comes first.
            return rhs.getDays() - lhs.getDays();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.iv_cover)
        CircleImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_rank)
        ImageView ivRank;
        @Bind(R.id.rl_habit_item)
        RelativeLayout rlHabitItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
