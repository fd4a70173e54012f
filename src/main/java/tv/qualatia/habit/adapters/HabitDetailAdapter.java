/*
 * Shows habit records as RecyclerView rows: author, habit name, streak days, a cover picture, the
 * record text, at most three comments and at most ten avatars of users who liked it. Each row's
 * ViewHolder owns an ExtrasViewHolder, built from an inflated stub, which handles the row's
 * actions: sending a comment, liking or unliking, toggling the comment box, opening other screens
 * and sharing. Network calls subscribe on the io scheduler and deliver results on the main thread.
 * The callbacks update the views and also write the new state into the row's Record and RecordObj,
 * so a later bind shows the same state. Clicks on a whole row or on an avatar go to the listener
 * given to setClickListener, which finds the clicked RecordObj in the view tag R.string.tag_ex.
 */
package tv.qualatia.habit.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.timeface.common.utils.ContextHolder;
import cn.timeface.common.utils.DeviceUuidFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.CommentObj;
import tv.qualatia.habit.api.models.objs.Record;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.PraiseResponse;
import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.ImageCacheHelper;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.views.ClearableEditText;
import tv.qualatia.habit.views.FollowButton;
import tv.qualatia.habit.views.IconTextView;
import tv.qualatia.habit.views.ShareDialog;

public class HabitDetailAdapter extends BaseHeaderFooterAdapter<Record> {
    /**
     * The same list object passed to the base adapter; callers that change it change the adapter's
     * data.
     */
    public List<Record> records;
    /**
     * Holds whichever holder was bound last. Every call to onBindContentViewHolder overwrites it.
     */
    private ViewHolder holder;
    private View.OnClickListener clickListener;
    /**
     * Colour of the like icon when the record is not liked; red marks a liked record.
     */
    int grayColor;

    /**
     * viewType is passed along but not used, since getContentItemViewType always returns 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HabitDetailAdapter(Context context, List<Record> records) {
        super(context, records);
        this.records = records;
        grayColor = context.getResources().getColor(R.color.gray_normal);
    }

    /**
     * Holders copy this listener only when they are bound, so rows bound before the call keep the
     * old listener until they are bound again.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Every row gets its extras here, once per holder. Recycled holders reuse the inflated stub
     * instead of inflating it again.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.extrasHolder = new ExtrasViewHolder(viewHolder.vsExtras.inflate());
        return viewHolder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Stores the bound holder in the adapter field, replacing the holder from the previous
        // call.
        holder = (ViewHolder) vh;
        Record record = getItem(position);
        ImageLoader.displayImage(record.getRecordObj().getUserInfo().getAvatar(), holder.ivAvatar);
        holder.tvUsername.setText(record.getRecordObj().getUserInfo().getUserName());
        holder.ivTag.setImageResource(record.getRecordObj().getUserInfo().getUserTypeIcon());
        holder.tvJc.setText("坚持");
        holder.tvDesc.setText("#"+ record.getRecordObj().getHabitInfo().getName()+"#");
        holder.tvCreateTime.setText(DateUtils.formatTime(record.getRecordObj().getTime()));
        holder.tvDayCount.setText( record.getRecordObj().getHabitInfo().getContinueDays() + "天");
        // With at least one image, only the first one is shown as the cover, and the tag shows the
        // count; for example, 4 images give "共4张". The grid stays hidden in this branch.
        if (record.getRecordObj().getImgObjList().size()>0 ){
            holder.gv.setVisibility(View.GONE);
            holder.rflPicture.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(record.getRecordObj().getImgObjList().get(0).getUrl(), holder.ivCover);
            holder.tvTag.setText("共" +record.getRecordObj().getImgObjList().size()+"张");
        }else {
            holder.rflPicture.setVisibility(View.GONE);
        }
        // Copies the adapter's listener into the holder on each bind, so a recycled holder always
        // forwards clicks to the current listener.
        holder.clickListener = clickListener;
        holder.itemView.setTag(R.string.tag_ex, record.getRecordObj());
        holder.extrasHolder.flListUserBar.setVisibility(View.GONE);
        holder.tvContent.setText(record.getRecordObj().getContent());
        // Recycled holders still contain the comment views and avatars of their previous record.
        // Without these two calls, the rows below would add to them instead of replacing them.
        holder.extrasHolder.llCommentWrapper.removeAllViews();
        holder.extrasHolder.llGoodListUsersBar.removeAllViews();
        holder.extrasHolder.tvPraiseCount.setText(String.valueOf(record.getRecordObj().getGoodCount()));
        holder.extrasHolder.tvCommentCount.setText(String.valueOf(record.getRecordObj().getCommentCount()));
        holder.extrasHolder.recordObj = record.getRecordObj();
        holder.extrasHolder.record = record;
        // The icon colour doubles as the like state: ExtrasViewHolder.onClick reads it back to
        // decide whether the next tap likes or unlikes.
        holder.extrasHolder.tvIconLike.setTextColor(record.getRecordObj().getGood() == 1 ? Color.RED : grayColor);
        // Tags both the avatar and the whole row, so the click listener finds the RecordObj
        // whichever of the two was clicked.
        holder.bindRecord(record.getRecordObj());
        // The content string must not be null here; an empty string hides the text view.
        if (record.getRecordObj().getContent().equals("")){
            holder.tvContent.setVisibility(View.GONE);
        }else {
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        // The like bar appears only for a non-empty like list. With 5 likers the label reads
        // "5人赞".
        if (record.getGoodList().size()>0){
            holder.extrasHolder.flListUserBar.setVisibility(View.VISIBLE);
            holder.extrasHolder.tvLikeCount.setText(record.getGoodList().size()+"人赞");
        }else {
            holder.extrasHolder.flListUserBar.setVisibility(View.GONE);
        }
        //comment可以显示3条
        int commentSize = record.getCommentList().size() > 3 ? 3 : record.getCommentList().size();
        // commentSize is the smaller of the list size and 3. For example, 5 comments add three
        // views, and the check below then shows the more-comments link.
        for (int i = 0; i < commentSize; i++) {
            CommentObj item = record.getCommentList().get(i);
            TextView tv = createCommentView(item);
            holder.extrasHolder.llCommentWrapper.addView(tv);
        }
        if (record.getCommentList().size()>3){
                holder.extrasHolder.tvMoreComment.setVisibility(View.VISIBLE);
        }else {
            holder.extrasHolder.tvMoreComment.setVisibility(View.GONE);
        }

        // count is incremented before the test, so the first ten users get avatars; at the
        // eleventh, the more icon is shown and the loop stops without adding that user's avatar.
        int count = 0;
        for (UserObj u : record.getGoodList()) {
            if (++count > 10) {
                holder.extrasHolder.ivMore.setVisibility(ImageView.VISIBLE);
                break;
            }
            ImageView iv = createGoodUserAvatar(context);
            iv.setOnClickListener(new HabitDetailUserClickListener(this, u));
            holder.extrasHolder.llGoodListUsersBar.addView(iv);
            ImageLoader.displayImage(u.getAvatar(), iv);
        }
    }

    /**
     * Static so that ExtrasViewHolder can build the same avatar after a like. The result is a
     * square CircleImageView of size_36 with size_2 margins on all four sides, and a gray
     * placeholder until ImageLoader fills it. The parameters are LinearLayout ones because callers
     * add the avatar to the good-users LinearLayout.
     */
    private static ImageView createGoodUserAvatar(Context context) {
        ImageView iv = new CircleImageView(context);
        iv.setImageResource(R.color.gray_pressed);
        int size = context.getResources().getDimensionPixelSize(R.dimen.size_36);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        int mar = context.getResources().getDimensionPixelSize(R.dimen.size_2);
        params.setMargins(mar, mar, mar, mar);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Builds one comment line as "name:content" with the name in colour. Both the name and the
     * content are HTML-escaped before Html.fromHtml, so markup typed by users shows as plain text.
     * The "name" placeholder is replaced in the template before the content is appended, so the
     * content itself is never searched for it. String.valueOf turns a null content into the text
     * "null".
     */
    private TextView createCommentView(CommentObj commentObj){
        TextView tv = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.size_2);
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(Html.fromHtml("<font color='#00b6f8'>name</font>".replace("name", TextUtils.htmlEncode(commentObj.getUserinfo().getUserName()))
                + ":" + TextUtils.htmlEncode(String.valueOf(commentObj.getContent()))));
        tv.setTextColor(context.getResources().getColorStateList(R.color.text_color6));
        tv.setLineSpacing(0, 1.2f);
        return tv;
    }

    /**
     * Row holder for the main record part. It forwards clicks on the row and on the avatar to
     * clickListener, which the adapter sets on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener    {

        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.iv_tag)
        ImageView ivTag;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_jc)
        TextView tvJc;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_day_count)
        TextView tvDayCount;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.vs_extras)
        ViewStubCompat vsExtras;
        @Bind(R.id.tv_follow)
        FollowButton tvFollowButton;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.ll_habit_detail)
        LinearLayout llHabitDetail;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.rfl_picture)
        FrameLayout rflPicture;
        @Bind(R.id.gv)
        GridView gv;
        @Bind(R.id.tv_content)
        TextView tvContent;
        View.OnClickListener clickListener = null;

        /**
         * Set by createItemViewHolder right after construction, and kept for the holder's
         * lifetime.
         */
        private ExtrasViewHolder extrasHolder;

        /**
         * ButterKnife.bind must run first: ivAvatar is null until it has been bound.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivAvatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind, while no listener is set, are dropped.
            if (clickListener != null) clickListener.onClick(v);
        }

        /**
         * Both views carry the RecordObj under the same key, so one listener can handle clicks on
         * either.
         */
        public void bindRecord(RecordObj recordObj) {
            ivAvatar.setTag(R.string.tag_ex, recordObj);
            itemView.setTag(R.string.tag_ex, recordObj);
        }
    }

    /**
     * Handles the like, comment, share and navigation controls of one row. It is not a
     * RecyclerView holder: it lives inside its ViewHolder, and recordObj and record are replaced
     * on every bind. Its click handlers and network callbacks act on whatever record the row
     * showed at that moment.
     */
    static class ExtrasViewHolder implements View.OnClickListener{

        @Bind(R.id.ll_comment_wrapper)
        LinearLayout llCommentWrapper;
        @Bind(R.id.tv_like_count)
        TextView tvLikeCount;
        @Bind(R.id.ll_control_bar)
        LinearLayout llControlBar;
        @Bind(R.id.tv_praise_count)
        TextView tvPraiseCount;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.fl_list_user_bar)
        FrameLayout flListUserBar;
        @Bind(R.id.icon_like)
        TextView tvIconLike;
        @Bind(R.id.ll_like_wrapper)
        LinearLayout llLikeWrapper;
        @Bind(R.id.ll_comment_bar)
        LinearLayout llCommentBar;
        @Bind(R.id.ll_group_wrapper)
        LinearLayout llGroupWrapper;
        @Bind(R.id.ll_group_share)
        LinearLayout share;
        @Bind(R.id.iv_more)
        IconTextView ivMore;
        @Bind(R.id.ll_like_count)
        LinearLayout llLikeCount;
        @Bind(R.id.ll_good_list_users_bar)
        LinearLayout llGoodListUsersBar;
        @Bind(R.id.ll_comment)
        LinearLayout llComment;
        @Bind(R.id.et_content)
        ClearableEditText etContent;
        @Bind(R.id.tv_send)
        TextView tvSend;
        @Bind(R.id.tv_more_comment)
        TextView tvMoreComment;

        RecordObj recordObj;
        Record record;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_send://评论
                    // Only a completely empty field is rejected; text made only of spaces is sent.
                    if (etContent.getText().length()<1){
                        Toast.makeText(v.getContext(),"评论的内容不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        // The text is read before the request, so the comment shown after success
                        // is what was sent, even if the field changes meanwhile.
                        final String content = etContent.getText().toString();
                        // The request runs on the io scheduler and its result comes back on the
                        // main thread, where onCommentSent touches views. Failures are only
                        // logged, and the typed text stays in the field.
                        ApiClientHolder.getInstance().getApi()
                                .addComment(recordObj.getId(), content)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(response -> onCommentSent(v, content, response),
                                        ExtrasViewHolder::logSendError);
                    }
                    break;

                case R.id.tv_more_comment://查看更多评论
                    FragmentBridgeActivity.startRecordDetails(v.getContext(),recordObj.getId());
                    break;
                case R.id.ll_like_wrapper:
                    // Derives the request from the icon colour: a red icon sends 0 (unlike), any
                    // other colour sends 1 (like). This works only while onBindContentViewHolder
                    // and updateLikeList keep the colour in step with the record.
                    final int good = tvIconLike.getCurrentTextColor() == Color.RED ? 0 : 1;
                    ApiClientHolder.getInstance().getApi()
                            .praise(good, recordObj.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> onPraiseSuccess(good, v, response),
                                    ExtrasViewHolder::logPraiseError);
                    break;
                // Both the bar and the count open or close the comment box.
                case R.id.ll_comment_bar:
                case R.id.tv_comment_count://显示/隐藏评论框
                    // The open or closed flag lives in KeyValueStore under the single key
                    // "showCommentEdit", not per row. So the last toggle on any row decides
                    // whether a tap here opens or closes this row's box.
                    if (KeyValueStore.getInt("showCommentEdit", 0) == 0){
                        llComment.setVisibility(View.VISIBLE);
                        KeyValueStore.putInt("showCommentEdit",1);
                        // Focus is requested before the keyboard is toggled, so typed text goes
                        // into etContent.
                        etContent.requestFocus();
                        InputMethodManager imm =(InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    }else {
                        llComment.setVisibility(View.GONE);
                        KeyValueStore.putInt("showCommentEdit",0);
                    }
                    break;
                case R.id.ll_group_wrapper:
                    FragmentBridgeActivity.startHabitGrow(v.getContext(),recordObj.getHabitInfo());
                    break;
                case R.id.ll_group_share://分享
                    // The share link carries the current user id, this device's id and the record
                    // id as query parameters.
                    String url = "http://h5.staging.example/hobbyDetail?userId="+ SessionUtils.getUserId()+"&deviceId=" + new DeviceUuidFactory(ContextHolder.getContext()).getDeviceUuid()+"&recordId=" + recordObj.getId();
                    // isMe tells the share dialog whether the record belongs to the logged-in
                    // user.
                    boolean isMe = recordObj.getUserInfo().getUserId() == SessionUtils.getUserId();
                    ShareDialog shareDialog = new ShareDialog(v.getContext());
                    // Title and description get the same slogan; the two images are cached file
                    // paths of the launcher icon and the share image.
                    shareDialog.share(isMe,recordObj.getId(),
                            "习惯宝，让家庭充满和谐，让教育充满温馨。",
                            "习惯宝，让家庭充满和谐，让教育充满温馨。",
                            ImageCacheHelper.getCachedImagePath(v.getContext(), R.mipmap.ic_launcher),
                            ImageCacheHelper.getCachedImagePath(v.getContext(), R.drawable.setting_sina_share_img),
                            url );
                    break;
            }
        }

        /**
         * Only seven controls get this listener; taps on other views bound here, such as ivMore,
         * do nothing in this class.
         */
        public ExtrasViewHolder(View v) {
            ButterKnife.bind(this, v);
            tvCommentCount.setOnClickListener(this);
            llLikeWrapper.setOnClickListener(this);
            llCommentBar.setOnClickListener(this);
            llGroupWrapper.setOnClickListener(this);
            share.setOnClickListener(this);
            tvSend.setOnClickListener(this);
            tvMoreComment.setOnClickListener(this);

        }

        static void logQueryError(Throwable e) {
            Log.e("Praise", "queryRecordDetail: ", e);
        }

        static void logSendError(Throwable e) {
            Log.e("TAG", "onClick: ", e);
        }

        /**
         * Runs after a successful like or unlike, with the record detail fetched again. Liking
         * makes the icon red and appends the current user's own avatar to those already shown,
         * without a click listener. Unliking makes the icon gray, then either clears and hides the
         * bar or rebuilds all avatars from the server's list. Both branches take the counts from
         * the returned list.
         */
        void updateLikeList(int good, View v, QueryRecordDetailResponse response) {
            if (good == 1) {
                tvIconLike.setTextColor(Color.RED);
                flListUserBar.setVisibility(View.VISIBLE);
                ImageView iv = createGoodUserAvatar(v.getContext());
                llGoodListUsersBar.addView(iv);
                ImageLoader.displayImage(SessionUtils.getAvatar(), iv);
            } else {
                tvIconLike.setTextColor(v.getResources().getColor(R.color.gray_normal));
                if (response.getGoodList().size() == 0) {
                    llGoodListUsersBar.removeAllViews();
                    flListUserBar.setVisibility(View.GONE);
                } else {
                    llGoodListUsersBar.removeAllViews();
                    for (UserObj u : response.getGoodList()) {
                        ImageView iv = createGoodUserAvatar(v.getContext());
                        iv.setOnClickListener(new ExtrasUserClickListener(this, u));
                        llGoodListUsersBar.addView(iv);
                        ImageLoader.displayImage(u.getAvatar(), iv);
                    }
                }
            }
            // For example, a returned list of 3 users sets the count to "3" and the label to
            // "3人赞", whatever the counts were before.
            tvPraiseCount.setText("" + response.getGoodList().size());
            tvLikeCount.setText(response.getGoodList().size()+"人赞");
            // The record takes the new state too, so that the row shows it again when bound anew.
            recordObj.setGood(good);
            // The like count comes from the size of the returned list, not from adding or
            // subtracting one.
            recordObj.setGoodCount(response.getGoodList().size());
            record.setGoodList(response.getGoodList());
        }

        static void logPraiseError(Throwable e) {
            Log.e("Praise", "onClick: ", e);
        }

        /**
         * Clears the input and appends the new comment as "name:content", escaped in the same way
         * as createCommentView but with default line spacing. It then raises the shown count by
         * one, writes the comment into the record and its count, and closes the box.
         */
        void onCommentSent(View v, String content, BaseResponse response) {
            Toast.makeText(v.getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
            etContent.clearFocus();
            etContent.setText("");
            //添加评论
            TextView tv = new TextView(v.getContext());
            int padding = v.getResources().getDimensionPixelSize(R.dimen.size_2);
            tv.setPadding(padding, padding, padding, padding);
            tv.setText(Html.fromHtml("<font color='#00b6f8'>name</font>".replace("name", TextUtils.htmlEncode(SessionUtils.getUserName()))
                    + ":" + TextUtils.htmlEncode(content)));
            tv.setTextColor(v.getContext().getResources().getColorStateList(R.color.text_color6));
            llCommentWrapper.addView(tv);
            // The count view must hold a plain integer, as onBindContentViewHolder writes it; any
            // other text makes Integer.valueOf throw. Example: "4" becomes "5".
            tvCommentCount.setText(""+(Integer.valueOf(tvCommentCount.getText().toString())+1));
            // Adding to the record's list makes a rebind show the comment. Once the list exceeds
            // three, a rebind shows the more-comments link.
            record.getCommentList().add(new CommentObj(SessionUtils.getCurrentUser(), content));
            recordObj.setCommentCount(recordObj.getCommentCount() + 1);

            // Closes the box and resets the shared flag, so the next toggle on any row opens a box
            // again.
            llComment.setVisibility(View.GONE);
            KeyValueStore.putInt("showCommentEdit", 0);
        }

        /**
         * A successful praise response does not carry the like list, so the record detail is
         * queried again and updateLikeList applies it. The toast below appears at once, before
         * that second request returns.
         */
        void onPraiseSuccess(int good, View v, PraiseResponse response) {
            ApiClientHolder.getInstance().getApi()
                    .queryRecordDetail(recordObj.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(detail -> updateLikeList(good, v, detail),
                            ExtrasViewHolder::logQueryError);

            Toast.makeText(v.getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * All content rows share one view type, which matches onCreateContentViewHolder ignoring
     * viewType.
     */
    @Override
    public int getContentItemViewType(int position) {
        return 0;
    }

    /**
     * An empty array, so rows get no item animators from this adapter.
     */
    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }
}
