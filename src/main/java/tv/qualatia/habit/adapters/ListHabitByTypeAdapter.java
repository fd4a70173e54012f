/*
 * Shows habits in a RecyclerView through a header/footer base adapter, with one row per HabitObj
 * showing a cover image, a name, a user count and a join button. The adapter keeps a single
 * outside click listener, and each bind copies it into the holder. Each bind also tags the row and
 * the join button with the habit, so one listener handles both kinds of click and reads the habit
 * back from the clicked view's tag. A new listener reaches a row only when that row is bound
 * again.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.views.JoinButton;

public class ListHabitByTypeAdapter extends BaseHeaderFooterAdapter<HabitObj> {

    private View.OnClickListener clickListener;

    public ListHabitByTypeAdapter(Context context, List<HabitObj> list) {
        super(context, list);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_habit, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The join button is reset to visible on every bind, so the row does not depend on the
        // state a recycled view was left in.
        viewHolder.btnJoin.setVisibility(View.VISIBLE);
        HabitObj obj = getItem(position);
        ImageLoader.loadImage(obj.getImgUrl(), viewHolder.ivCover);
        viewHolder.tvName.setText(obj.getName());
        // The count is passed as the format argument of the habit_user_count string resource.
        viewHolder.tvSort.setText(context.getString(R.string.habit_user_count, obj.getCount()));
        viewHolder.bindHabit(obj);
        viewHolder.clickListener = clickListener;
        // setStatus gets true only when getIn() is 0, and any other value gives false.
        viewHolder.btnJoin.setStatus(obj.getIn()==0);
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

        @Bind(R.id.iv_cover)
        CircleImageView ivCover;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_sort)
        TextView tvSort;

        @Bind(R.id.btn_join)
        JoinButton btnJoin;

        /**
         * This stays null until the first bind, and onClick ignores clicks while it is null.
         */
        View.OnClickListener clickListener = null;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The holder handles clicks on both the whole row and the join button and passes on
            // the view that was clicked, so the listener can tell the two apart by that view.
            btnJoin.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(clickListener != null){
                clickListener.onClick(v);
            }
        }

        // Both the row and the join button carry the habit so the listener can tell which one was clicked
        public void bindHabit(HabitObj obj){
            btnJoin.setTag(R.string.tag_ex,obj);
            itemView.setTag(R.string.tag_ex,obj);
        }

    }
}
