/*
 * Shows one question and, when it has one, its answer. onCreate reads the question id from the
 * arguments. onCreateView then inflates the layout, binds the question views, inflates the answer
 * stub into a ViewHolder and starts the request. The API result arrives on the main thread, where
 * setContentData fills the question fields and shows or hides the cover image. It then either
 * fills the answer views or hides the answer area; request failures are only logged.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.DateUtils;

public class QuestionDetailFragment extends BaseFragment {
    @Bind(R.id.tv_subscript)
    TextView tvSubscript;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.vs_answer)
    ViewStub vsAnswer;
    ViewHolder holder;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date_time)
    TextView tvDateTime;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    /**
     * Sent to getQuestionDetail; set in onCreate, before any view exists.
     */
    int questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" argument yields 0, which is still sent as the question id.
        questionId = getArguments().getInt("id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_detail, container, false);
        // Binding runs before the stub is inflated, so tv_title, tv_date_time, tv_author and
        // tv_content resolve to the question's views. Inflating the stub adds answer views with
        // the same ids, and only the holder, bound on the stub's own root, picks those up.
        ButterKnife.bind(this, view);
        // A ViewStub can be inflated only once; each onCreateView inflates a fresh layout, so a
        // new stub and a new holder are made every time.
        holder = new ViewHolder(vsAnswer.inflate());
        requestDetail();
        return view;
    }

    private void requestDetail() {
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // views may be changed; the subscription is handed to addSubscription from BaseFragment.
        addSubscription(apiService.getQuestionDetail(questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponse, this::logError));
    }

    final void onResponse(EduQuestionDetailResponse response) {
        setContentData(response);
    }

    void logError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
    }

    private void setContentData(EduQuestionDetailResponse eduQuestionDetailResponse) {
        Log.d(TAG, "setContentData: ");
        tvTitle.setText(eduQuestionDetailResponse.getQuestionInfo().getTitle());
        tvDateTime.setText(DateUtils.formatDate(eduQuestionDetailResponse.getQuestionInfo().getCreatDate()));
        tvAuthor.setText(eduQuestionDetailResponse.getQuestionInfo().getAuthor().getUserName());
        // A state of 1 shows the first label; any other value shows the second.
        tvSubscript.setText(
                eduQuestionDetailResponse.getState() == 1 ? "已解决" : "未解决");
        tvContent.setText(eduQuestionDetailResponse.getQuestionInfo().getContent());
        // A non-empty images string is loaded into the cover; an empty one hides the cover, so it
        // takes no space.
        if (eduQuestionDetailResponse.getQuestionInfo() != null && eduQuestionDetailResponse.getQuestionInfo().getImages().length() > 0) {
            ivCover.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(eduQuestionDetailResponse.getQuestionInfo().getImages()).into(ivCover);
        } else {
            ivCover.setVisibility(View.GONE);
        }
        ivCover.setOnClickListener(new QuestionImageClickListener(this, eduQuestionDetailResponse));
        // The answer is filled in only when it exists and has an author; otherwise the answer area
        // is hidden.
        if (eduQuestionDetailResponse.getQuestionInfo().getAnswer() != null && eduQuestionDetailResponse.getQuestionInfo().getAnswer().getAuthor()!=null)
        {
            holder.tvAuthor.setText(eduQuestionDetailResponse.getQuestionInfo().getAnswer().getAuthor().getUserName());
            holder.tvContent.setText(eduQuestionDetailResponse.getQuestionInfo().getAnswer().getContent());
            holder.tvDateTime.setText(DateUtils.formatDate(eduQuestionDetailResponse.getQuestionInfo().getAnswer().getCreateDate()));
            holder.tvTitle.setText("答案详情");
            // Only the first answer image is shown: with three images, the url at index 0 goes
            // into imageAnswer and the other two are not loaded here.
            if (eduQuestionDetailResponse.getQuestionInfo().getAnswer().getImages() != null&&eduQuestionDetailResponse.getQuestionInfo().getAnswer().getImages().size()>0) {
                holder.imageAnswer.setVisibility(View.VISIBLE);
                Glide.with(this).load(eduQuestionDetailResponse.getQuestionInfo().getAnswer().getImages().get(0).getUrl()).into(holder.imageAnswer);
            }else
            {
                holder.imageAnswer.setVisibility(View.GONE);
            }
            holder.imageAnswer.setOnClickListener(new QuestionAnswerImageClickListener(this, eduQuestionDetailResponse));
        }else
        {
                vsAnswer.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the views of the inflated answer layout, kept apart from the fragment's question views
     * that use the same ids.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_answer)
        ImageView ivAnswer;
        @Bind(R.id.image_answer)
        ImageView imageAnswer;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public static Fragment newInstance() {
        return new QuestionDetailFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's bound view fields after its view is destroyed; the next
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }
}
