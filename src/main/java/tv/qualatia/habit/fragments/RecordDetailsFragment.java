/*
 * Shows one habit record: the author, the habit and its streak, the text, a photo carousel, the
 * likers and the comments, and lets the current user add a comment. After the layout is inflated
 * and bound, a detail request for recordId runs on the IO scheduler, and its result is delivered
 * on the main thread. bindDetail then fills the header, builds the banner when there are images,
 * and inflates the extras stub into a ViewHolder. Later comment posts append to that holder's
 * comment container. So extrasHolder is only usable after a detail response has been bound.
 */
package tv.qualatia.habit.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ViewStubCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.CommentObj;
import tv.qualatia.habit.api.models.objs.ImgObj;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.views.ClearableEditText;
import tv.qualatia.habit.views.FollowButton;
import tv.qualatia.habit.views.IconTextView;

public class RecordDetailsFragment extends BaseFragment {
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.iv_tag)
    ImageView ivTag;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_day_count)
    TextView tvDayCount;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.tv_follow)
    FollowButton tvFollow;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.vs_extras)
    ViewStubCompat vsExtras;
    @Bind(R.id.et_content)
    ClearableEditText etContent;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_jc)
    TextView tvJc;
    @Bind(R.id.ll_habit_detail)
    LinearLayout llHabitDetail;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.rfl_picture)
    FrameLayout rflPicture;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.fl_photo)
    FrameLayout flPhoto;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Read once from the "id" argument in onCreate, and used both for the detail query and for
     * every posted comment.
     */
    private int recordId;
    /**
     * Holds the last response passed to bindDetail; it is stored even when the record turns out to
     * be unusable.
     */
    private QueryRecordDetailResponse detailResponse;
    private ConvenientBanner photoBanner;
    /**
     * Stays null until bindDetail reaches the stub inflation, so a comment posted before that has
     * no holder to append to.
     */
    private ViewHolder extrasHolder;

    public static Fragment newInstance() {
        return new RecordDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, and getInt returns 0 when no "id" entry is
        // present.
        recordId = getArguments().getInt("id");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_details, container, false);
        ButterKnife.bind(this, view);
        etContent.clearFocus();
        // The request starts only after binding, because its callbacks write into the bound views.
        loadRecordDetail();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadRecordDetail() {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn delivers both
        // callbacks on the main thread, where the views can be touched.
        this.addSubscription(apiService.queryRecordDetail(recordId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(response -> handleDetailResponse(response),
                        throwable -> onLoadError(throwable)));
    }

    void handleDetailResponse(QueryRecordDetailResponse response) {
        // Any exception while filling the views, such as a missing habit info, is printed and
        // swallowed, which can leave the screen partly filled.
        try {
            bindDetail(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onLoadError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
    }

    private void bindDetail(QueryRecordDetailResponse response) {
        detailResponse = response;
        RecordObj recordObj = response.getRecordInfo();
        // Without a record or its author, nothing is shown; only detailResponse has been updated.
        if (recordObj == null || recordObj.getUserInfo() == null) {
            return;
        }
        UserObj userObj = recordObj.getUserInfo();
        ImageLoader.displayImage(userObj.getAvatar(), ivAvatar);
        tvUsername.setText(userObj.getUserName());
        ivTag.setImageResource(userObj.getUserTypeIcon());
        tvCreateTime.setText(DateUtils.formatTime(recordObj.getTime()));
        // The streak count is followed by the day character, so 12 continuous days shows "12天".
        tvDayCount.setText(recordObj.getHabitInfo().getContinueDays() + "天");
        tvJc.setText("坚持");
        tvDesc.setText("#" + recordObj.getHabitInfo().getName() + "#");
        ivCover.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        // The banner is created only when the record has at least one image; otherwise both photo
        // containers are hidden, so no empty space is left.
        if (recordObj.getImgObjList().size() > 0) {
            rflPicture.setVisibility(View.VISIBLE);
            flPhoto.setVisibility(View.VISIBLE);
            // A new banner is added to flPhoto on each bind, and setupBanner then configures this
            // same instance through the field.
            photoBanner = new ConvenientBanner(getActivity(), true);
            photoBanner.setMinimumHeight(800);
            flPhoto.addView(photoBanner);
            setupBanner(recordObj);
        } else {
            flPhoto.setVisibility(View.GONE);
            rflPicture.setVisibility(View.GONE);
        }
        this.ivAvatar.setOnClickListener(view -> openUserProfile(recordObj, view));
        // Inflating replaces the stub in the layout with its content, and the holder binds its
        // fields from the inflated view.
        extrasHolder = new ViewHolder(vsExtras.inflate());
        tvContent.setText(recordObj.getContent());
        // With 3 likers, the count reads "3人觉得很赞"; with none, both the count row and the avatar
        // bar are hidden.
        if (response.getGoodList().size() > 0) {
            extrasHolder.tvLikeCount.setText(response.getGoodList().size() + "人觉得很赞");
        } else {
            extrasHolder.llGoodListUsersBar.setVisibility(View.GONE);
            extrasHolder.llLikeCount.setVisibility(View.GONE);
        }

        extrasHolder.llCommentWrapper.removeAllViews();
        extrasHolder.llControlBar.setVisibility(View.GONE);

        // Comments are shown newest first
        for (int i = 0; i < response.getCommentList().size(); ++i) {
            CommentObj commentObj = response.getCommentList().get(
                    response.getCommentList().size() - 1 - i);
            extrasHolder.llCommentWrapper.addView(createCommentView(commentObj));
        }

        // The bar is emptied before the avatars are added, so the avatars match the current like
        // list.
        extrasHolder.llGoodListUsersBar.removeAllViews();
        for (final UserObj userInfo : response.getGoodList()) {
            ImageView imageView = createLikeAvatarView();
            // Each avatar gets its own listener, built from this fragment and that liker's user
            // object.
            imageView.setOnClickListener(new UserOpenClickListener(this, userInfo));
            extrasHolder.llGoodListUsersBar.addView(imageView);
            ImageLoader.displayImage(userInfo.getAvatar(), imageView);
        }
    }

    /**
     * The context is taken from the clicked view, so this method needs no fragment instance and
     * can be static.
     */
    static void openUserProfile(RecordObj recordObj, View view) {
        FragmentBridgeActivity.startUserInfo(view.getContext(), recordObj.getUserInfo());
    }

    /**
     * Builds a circular avatar as a square of size_36 pixels with size_2 margins, showing the gray
     * pressed color until ImageLoader fills in the image.
     */
    private ImageView createLikeAvatarView() {
        CircleImageView imageView = new CircleImageView(getActivity());
        imageView.setImageResource(R.color.gray_pressed);
        int size = getResources().getDimensionPixelSize(R.dimen.size_36);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        int padding = getResources().getDimensionPixelSize(R.dimen.size_2);
        layoutParams.setMargins(padding, padding, padding, padding);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * The template's "name" placeholder is replaced with the HTML-encoded user name, and the
     * encoded content is added after a colon. A user "a<b" writing "hi" yields <font
     * color='#00b6f8'>a&lt;b</font>:hi, so markup in names or text shows as literal characters. A
     * null content shows as the text "null" because of String.valueOf.
     */
    private TextView createCommentView(CommentObj commentObj) {
        TextView tvComment = new TextView(getActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.size_2);
        tvComment.setPadding(padding, padding, padding, padding);
        String nameHtml = "<font color='#00b6f8'>name</font>";
        nameHtml = nameHtml.replace("name", TextUtils.htmlEncode(commentObj.getUserinfo().getUserName()));
        nameHtml = nameHtml + ":" + TextUtils.htmlEncode(String.valueOf(commentObj.getContent()));
        tvComment.setText(Html.fromHtml(nameHtml));
        tvComment.setTextColor(getActivity().getResources()
                .getColorStateList(R.color.text_color6));
        tvComment.setLineSpacing(0f, 1.2f);
        return tvComment;
    }

    /**
     * The keyboard is hidden only when the window's soft input mode is not already
     * SOFT_INPUT_STATE_HIDDEN and some view has focus, because the window token comes from the
     * focused view.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (getActivity().getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().
                                getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @OnClick(R.id.tv_send)
    public void onClick() {
        // An empty input only shows a toast; no request is sent.
        if (etContent.getText().length() < 1) {
            Toast.makeText(getActivity(), "评论的内容不能为空",
                    Toast.LENGTH_SHORT).show();
        } else {
            // 评论
            final String commentText = etContent.getText().toString();
            this.addSubscription(apiService.addComment(recordId,
                    etContent.getText().toString()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(response -> onCommentPosted(commentText, response),
                            throwable -> onCommentError(throwable)));
        }
    }

    /**
     * Runs on the main thread. It shows the server's info message, clears the input, and appends a
     * comment view built like createCommentView but without the extra line spacing, using the
     * session user's name. The new view goes at the end of the comment container, after the
     * reversed server list.
     */
    void onCommentPosted(String commentText, BaseResponse response) {
        Toast.makeText(getActivity(), response.getInfo(),
                Toast.LENGTH_SHORT).show();
        etContent.clearFocus();
        etContent.setText("");
        TextView tvComment = new TextView(getActivity());
        int padding = getResources().getDimensionPixelSize(R.dimen.size_2);
        tvComment.setPadding(padding, padding, padding, padding);
        String nameHtml = "<font color='#00b6f8'>name</font>";
        nameHtml = nameHtml.replace("name", TextUtils.htmlEncode(SessionUtils.getUserName()));
        nameHtml = nameHtml + ":" + TextUtils.htmlEncode(commentText);
        tvComment.setText(Html.fromHtml(nameHtml));
        tvComment.setTextColor(getActivity().getResources().getColorStateList(R.color.text_color6));
        extrasHolder.llCommentWrapper.addView(tvComment);
        hideSoftKeyboard();
    }

    /**
     * Only logged; the typed text is left in the input.
     */
    private void onCommentError(Throwable throwable) {
        Log.e(TAG, "onClick: ", throwable);
    }


    /**
     * The banner calls the holder factory to create a BannerImageHolder for each page. Each page
     * is bound to one ImgObj from the record's list. A tap passes the page position to
     * openImageViewer, which opens the record's image paths at that index.
     */
    private void setupBanner(RecordObj recordObj) {
        photoBanner.setPages(() -> createBannerHolder(), recordObj.getImgObjList())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> openImageViewer(recordObj, position));
    }

    final Object createBannerHolder() {
        return new BannerImageHolder();
    }

    /**
     * The position is the banner page index, and it is passed as the starting index into
     * recordObj.getImagePaths().
     */
    void openImageViewer(RecordObj recordObj, int position) {
        FragmentBridgeActivity.startBigImage(getActivity(),
                recordObj.getImagePaths(), position);
    }


    /**
     * The banner calls createView before UpdateUI, and imageView is set only in createView, so
     * each holder loads into the ImageView it created itself.
     */
    class BannerImageHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            loadImage(context, position, (ImgObj) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // The stored "width" is read with a default of 0, so an unset value gives no minimum
            // width; a stored 360 gives a minimum width of 1080.
            int width = KeyValueStore.getInt("width", 0);
            imageView.setMinimumWidth(width * 3);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }

        /**
         * Glide is bound to the fragment's activity rather than to the context parameter, and it
         * loads the image URL into this holder's imageView.
         */
        public void loadImage(Context context, int position, ImgObj data) {
            Glide.with(getActivity()).load(data.getUrl()).
                    into(imageView);
        }
    }

    /**
     * Wraps the inflated extras section; its fields are filled by the generated binder when the
     * constructor runs.
     */
    static class ViewHolder {
        @Bind(R.id.tv_like_count)
        TextView tvLikeCount;
        @Bind(R.id.ll_comment_wrapper)
        LinearLayout llCommentWrapper;
        @Bind(R.id.icon_like)
        TextView tvLike;
        @Bind(R.id.iv_more)
        IconTextView ivMore;
        @Bind(R.id.ll_control_bar)
        LinearLayout llControlBar;
        @Bind(R.id.ll_like_count)
        LinearLayout llLikeCount;
        @Bind(R.id.ll_good_list_users_bar)
        LinearLayout llGoodListUsersBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
