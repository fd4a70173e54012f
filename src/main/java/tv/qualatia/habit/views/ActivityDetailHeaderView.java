/*
 * Header for an activity detail screen. Every constructor inflates its layout and caches the child
 * views, then setContent fills them from an ActivityObj. Plain-text content goes into a text view
 * with the web view hidden. Content starting with "<" is rendered as HTML in the web view.
 */
package tv.qualatia.habit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.rayboot.widget.ratioview.RatioImageView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.utils.DateUtils;

public class ActivityDetailHeaderView extends LinearLayout {
    RatioImageView logoView;
    TextView timeView;
    TextView locationView;
    TextView telView;
    TextView castView;
    TextView inCountView;
    TextView descView;
    private WebView webView;


    public ActivityDetailHeaderView(Context context) {
        super(context);
        initViews();
    }

    public ActivityDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActivityDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this, so the children are looked up before setContent can use them.
     * The ids must exist in view_activity_header.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_activity_header, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        logoView = ButterKnife.findById(this, R.id.iv_logo);
        timeView = ButterKnife.findById(this, R.id.tv_time);
        locationView = ButterKnife.findById(this, R.id.tv_location);
        telView = ButterKnife.findById(this, R.id.tv_tel);
        castView = ButterKnife.findById(this, R.id.tv_cast);
        inCountView = ButterKnife.findById(this, R.id.tv_in_count);
        descView = ButterKnife.findById(this, R.id.tv_desc);
        webView = ButterKnife.findById(this, R.id.webView);
    }

    public void setContent(ActivityObj activityObj) {
        Glide.with(getContext()).load(activityObj.getImgUrl())
                .centerCrop()
                .into(logoView);
        // The long literal makes the multiplication long, so a seconds value of 1,500,000,000
        // becomes 1,500,000,000,000 ms without int overflow. The end time omits the year.
        timeView.setText("时间：" + DateUtils.formatDate("yyyy-MM-dd HH:mm", activityObj.getStartTime() * 1000L) + "-" + DateUtils.formatDate("MM-dd HH:mm", activityObj.getEndTime() * 1000L));
        locationView.setText("地点：" + activityObj.getLocation());
        telView.setText("电话：" + activityObj.getTel());
        // Cost is shown with the yuan unit, and the last line gives the number of people signed
        // up.
        castView.setText("费用：" + activityObj.getCost() + "元");
        inCountView.setText("已有" + activityObj.getCount() + "人报名");
        // Content must be non-null. A leading "<" is the only HTML test, so any text starting with
        // "<" goes to the web view.
        if (!activityObj.getContent().startsWith("<")) {
            descView.setText("活动详情\n" + activityObj.getContent());
            webView.setVisibility(GONE);
        } else {
            descView.setText("活动详情");
            // JavaScript and DOM storage let the page's scripts run. Wide viewport with overview
            // mode fits the page width to the view. File access is off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
            // The base URL, from the habit.web.url system property or a fixed default, resolves
            // relative links and images in the HTML. The null argument means no history URL.
            webView.loadDataWithBaseURL(System.getProperty("habit.web.url", "http://203.0.113.1:8180"), activityObj.getContent(), "text/html", "utf-8", null);
        }
    }
}
