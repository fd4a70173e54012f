/*
 * Shows an ad page: a WebView built in code becomes the fragment's whole view, gets JavaScript and
 * an AdWebViewClient holding this fragment, and loads the "url" argument.
 */
package tv.qualatia.habit.fragments.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * 广告详情: the page of a banner ad ("url" argument) in a WebView.
 */
public class AdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Without this, scripts on the loaded page do not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdWebViewClient(this));
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
