/*
 * A cancelable dialog without a title that shows the result of a check-in: the points gained and
 * the number of days kept up. Both values are read from the SinResponse passed in the arguments
 * under "data".
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.responses.SinResponse;
import tv.qualatia.habit.fragments.base.BaseDialogFragment;

public class CheckInDialogFragment extends BaseDialogFragment {

    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_count)
    TextView tvCount;
    private SinResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(true);
        response = (SinResponse) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_checkin_dialog, container, false);
        ButterKnife.bind(this, root);
        // A score of 5 shows as "+5".
        tvScore.setText("+" + response.getScore());
        // The {count} placeholder is replaced with the count, so a count of 12 puts 12 in its
        // place.
        tvCount.setText("已经坚持{count}天啦".replace("{count}", String.valueOf(response.getCount())));
        return root;
    }

    public static CheckInDialogFragment newInstance() {
        return new CheckInDialogFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
