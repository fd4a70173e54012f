/*
 * Opens the answer image of a question in the full-size viewer on tap, using the detail response
 * captured when the listener was made.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import java.util.ArrayList;

import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;

class QuestionAnswerImageClickListener implements View.OnClickListener {
    final QuestionDetailFragment fragment;
    final EduQuestionDetailResponse response;

    QuestionAnswerImageClickListener(QuestionDetailFragment fragment, EduQuestionDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgs = new ArrayList<>();
        // Only the first answer image is passed, so the list has one entry and start index 0
        // selects it.
        imgs.add(this.response.getQuestionInfo().getAnswer().getImages().get(0).getUrl());
        FragmentBridgeActivity.startBigImage(this.fragment.getActivity(), imgs, 0);
    }
}
