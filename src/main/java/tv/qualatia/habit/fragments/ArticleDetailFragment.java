/*
 * Shows one article, fetched from the API by the id in the fragment's arguments: its title,
 * author, content and the first of its images. Creating the view binds the views and starts the
 * request. The response is kept in a field so a tap on the image can open the full-size viewer
 * over all of the article's images.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.ImgObj;
import tv.qualatia.habit.api.models.responses.ArticleDetailResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.ImageLoader;

public class ArticleDetailFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_img)
    ImageView ivImg;

    private int articleId;
    private ArticleDetailResponse article;

    public static Fragment newInstance() {
        return new ArticleDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Id 0 is requested when the arguments carry no id.
        articleId = getArguments().getInt("id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_article_detail, container, false);
        ButterKnife.bind(this, root);
        ivImg.setOnClickListener(this);
        loadArticle();
        return root;
    }

    private void loadArticle() {
        // subscribeOn applies wherever it sits in the chain, so the request still runs on the io
        // scheduler while the result is delivered on the main thread.
        addSubscription(apiService.getArticleDetail(articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showArticle,
                        this::showLoadArticleError)
        );
    }

    void showArticle(ArticleDetailResponse article) {
        this.article = article;
        tvTitle.setText(article.getTitle());
        tvContent.setText(article.getContent());
        tvAuthor.setText(article.getAuthor());
        // Only the first image is displayed; with no images the image view is removed from the
        // layout.
        if (article.getImgList().size() > 0){
            ivImg.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(article.getImgList().get(0).getUrl(), ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
        }
    }

    void showLoadArticleError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imgs = new ArrayList<>();
        // Uses the article stored by showArticle. List order is kept, so index 0 below is the
        // image shown on the page.
        for (ImgObj obj : article.getImgList()) {
            imgs.add(obj.getUrl());
        }
        FragmentBridgeActivity.startBigImage(getActivity(), imgs, 0);
    }
}
