/*
 * Builds a WebView in code as the fragment's whole view, gives it a WebViewChromeClient holding
 * this fragment and loads the "url" argument.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * Shows the page at the "url" argument (a web address or a file:///android_asset/ page).
 */
public class WebViewFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new WebViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh WebView is made on each view creation, so the page is loaded again each time the
        // view is rebuilt.
        WebView webView = new WebView(getActivity());
        // Only a chrome client is set and no WebViewClient, so how link taps are handled is left
        // to the WebView's default.
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
