/*
 * Opens the question's image in the full-size viewer on tap, reading it from the detail response
 * held since the listener was created.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import java.util.ArrayList;

import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;

class QuestionImageClickListener implements View.OnClickListener {
    final QuestionDetailFragment fragment;
    final EduQuestionDetailResponse response;

    QuestionImageClickListener(QuestionDetailFragment fragment, EduQuestionDetailResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgs = new ArrayList<>();
        // Here getImages yields a single String, which becomes the one list entry shown from index
        // 0.
        imgs.add(this.response.getQuestionInfo().getImages());
        FragmentBridgeActivity.startBigImage(this.fragment.getActivity(), imgs, 0);
    }
}
