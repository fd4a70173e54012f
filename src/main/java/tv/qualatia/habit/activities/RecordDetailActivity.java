/*
 * Shows one post handed over by start: the author's profile with the post time, the text, and the
 * images in a pager. The record travels as a Serializable extra under record_info. onCreate
 * dereferences it without a check, so the activity depends on the extra being present.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.rayboot.widget.ratioview.RatioViewPager;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.adapters.ImagePagerAdapter;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.views.ItemProfileView;

/*
点滴详情页
 */
public class RecordDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.v_profile)
    ItemProfileView vProfile;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.swipe_refresh_layout)
    NestedScrollView swipeRefreshLayout;
    @Bind(R.id.vp_image)
    RatioViewPager vpImage;

    public static void start(Context context, RecordObj record) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("record_info", record);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getIntExtra returns 0 when record_id is absent. Everything shown on screen comes from
        // the record extra instead.
        recordId = getIntent().getIntExtra("record_id", 0);
        record = (RecordObj) getIntent().getSerializableExtra("record_info");

        vProfile.setProfile(record.getUserInfo(), "", record.getTime());

        tvContent.setText(record.getContent());
        // Treats a null list and an empty list alike and hides the pager. The adapter is still
        // built from the same list below, even when that list is null.
        if(record.getImgObjList() == null || record.getImgObjList().size() == 0) {
            vpImage.setVisibility(View.GONE);
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, record.getImgObjList());
        vpImage.setAdapter(imagePagerAdapter);


    }

    RecordObj record;

    int recordId = 0;
}
