/*
 * Shows appointment entries as rows of a single type, using the shared header and footer handling,
 * with no item animations. Binding writes the user's name, the description, a booking-count label
 * and the avatar. It also stores the entry as a view tag so a tap can open the teacher info screen
 * for it.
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

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.utils.ImageLoader;

public class AppointmentAdapter extends BaseHeaderFooterAdapter<AppointmentResponse> {

    public AppointmentAdapter(Context context, List<AppointmentResponse> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_appointment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position is already relative to the content list, since the base class subtracts the
        // header count before calling this.
        AppointmentResponse item = getItem(position);
        viewHolder.tvName.setText(item.getUserInfo().getUserName());
        viewHolder.tvDesc.setText(item.getDesc());
        // The label reads "已被预约N次", meaning booked N times.
        viewHolder.tvCount.setText("已被预约" + item.getCount() + "次");
        ImageLoader.load(item.getUserInfo().getAvatar(), viewHolder.ivAvatar);
        // The tag is rewritten on each bind, so a click on a recycled row uses the entry bound to
        // it now.
        viewHolder.itemView.setTag(R.string.tag_ex, item);
    }

    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        // An empty array means the base class starts no animators but still advances
        // lastAnimatedPosition.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_count)
        TextView tvCount;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AppointmentResponse tag = (AppointmentResponse) v.getTag(R.string.tag_ex);
            FragmentBridgeActivity.startTeacherInfo(v.getContext(), tag);
        }
    }

}
