/*
 * Lists question items in a RecyclerView with header/footer support and shows each question with
 * an answered or unanswered label, plus its answer when it has one. Each holder keeps the item it
 * was last bound to, and tapping the row opens the question detail screen for that item. The
 * adapter also keeps its own reference to the list passed in, and binding reads the rows from that
 * reference by position.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;

public class QAndAListAdapter extends BaseHeaderFooterAdapter<MemberEduQuestionResponseItem> {
    /**
     * The empty list set here is replaced in the constructor by the list that was passed in.
     */
    List<MemberEduQuestionResponseItem> items = new ArrayList<>();
    public QAndAListAdapter(Context context, List<MemberEduQuestionResponseItem> list) {
        super(context, list);
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_q_and_a, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are taken from the constructor's list by the content position rather than through
        // getItem.
        MemberEduQuestionResponseItem item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(item.getQuestion());
        viewHolder.setItem(item);
        // status 1 means the question has been answered
        if (item.getStatue() == 1) {
            viewHolder.tvSubscript.setText("已解答");
            viewHolder.tvContent.setText(item.getAnswer());
            viewHolder.llAnswer.setVisibility(View.VISIBLE);
        } else {
            // Any status other than 1 counts as unanswered, and the label, the placeholder text
            // and the hidden answer block are all reset so a recycled row never keeps an earlier
            // answer.
            viewHolder.tvSubscript.setText("未解答");
            viewHolder.tvContent.setText("暂无回答");
            viewHolder.llAnswer.setVisibility(View.GONE);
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
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_subscript)
        TextView tvSubscript;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_answer)
        LinearLayout llAnswer;
        /**
         * This is updated on each bind, so a click opens the item the row currently shows.
         */
        private MemberEduQuestionResponseItem item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setItem(MemberEduQuestionResponseItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Uses the row view's context to open the detail screen for the stored item.
            FragmentBridgeActivity.startQuestionDetail(itemView.getContext(),item);
        }
    }
}
