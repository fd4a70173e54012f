/*
 * Lets the user write a post and attach photos chosen in a photo-picker activity. The picked paths
 * come back in onActivityResult, are wrapped as upload objects and appended to selectedImages,
 * which the grid adapter displays. The grid and the add placeholder swap visibility depending on
 * whether that list is empty. clickReviewImg and clickDelImg read the item position from the
 * view's tag_index tag, so that tag must hold an Integer.
 */
package tv.qualatia.habit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.rayboot.widget.ratioview.RatioFrameLayout;
import com.wechat.photopicker.PickerPhotoActivity;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.adapters.SelImgAdapter;
import tv.qualatia.habit.api.models.objs.MyUploadFileObj;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;
import tv.qualatia.habit.views.NoScrollGridView;

/*
发布点滴
 */
public class PublishActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.gv_image)
    NoScrollGridView gvImage;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.sv_content)
    NestedScrollView svContent;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.fl_add)
    RatioFrameLayout flAdd;

    SelImgAdapter adapter;

    private final int requestCode = 1;
    /**
     * The initial capacity of 9 only presizes the list and does not cap it. The picker is told the
     * current count through SELECTED_PHOTO_SIZE.
     */
    List<UploadFileObj> selectedImages = new ArrayList<>(9);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both extras default to 0 when absent.
        fromType = getIntent().getIntExtra("from_type", 0);
        fromTypeId = getIntent().getIntExtra("from_type_id", 0);

        gvImage.setVisibility(selectedImages.size() > 0 ? View.VISIBLE : View.GONE);
        flAdd.setVisibility(selectedImages.size() > 0 ? View.GONE : View.VISIBLE);
        fab.setOnClickListener(new PublishImageClickListener(this));

        adapter = new SelImgAdapter(this, selectedImages);
        gvImage.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled pick returns a result code other than RESULT_OK and is ignored, leaving the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            switch (reqCode) {
                case requestCode:
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // New picks are appended after the existing ones, so repeated trips to the
                    // picker accumulate images.
                    for(String file: list) {
                        selectedImages.add(new MyUploadFileObj(file));
                    }
                    adapter.notifyDataSetChanged();
                    gvImage.setVisibility(selectedImages.size() > 0 ? View.VISIBLE : View.GONE);
                    flAdd.setVisibility(selectedImages.size() > 0 ? View.GONE : View.VISIBLE);
                    break;
                default:
                    Log.e(TAG, "onActivityResult requestCode no found!");
                    break;
            }
        }
    }


    public void clickAddImg(View v) {
        Intent intent = new Intent(this, PickerPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTO_SIZE", selectedImages.size());
        startActivityForResult(intent, requestCode);
    }

    /**
     * An index equal to the list size marks the slot after the last image, and tapping it opens
     * the picker. Taps on real images do nothing here.
     */
    public void clickReviewImg(View v) {
        int index = (int)(v.getTag(R.string.tag_index));
        if(index == selectedImages.size()) {
            clickAddImg(v);
        }
    }

    /**
     * Casting the tag to a primitive int makes List.remove(int) remove by position rather than by
     * object, so the index must lie between 0 and size minus 1.
     */
    public void clickDelImg(View v) {
        int index = (int)(v.getTag(R.string.tag_index));
        selectedImages.remove(index);
        adapter.notifyDataSetChanged();
    }

    int fromTypeId = 0;
    int fromType = 0;
}
