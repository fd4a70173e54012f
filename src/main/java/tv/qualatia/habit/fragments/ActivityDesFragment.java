/*
 * Builds a fragment whose whole view is a single WebView, with a chrome client that holds this
 * fragment.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * An activity's description page: the page at the "url" argument in a WebView.
 */
public class ActivityDesFragment extends BaseFragment {

    /**
     * No arguments are set here, so the caller must supply a "url" argument.
     */
    public static Fragment newInstance() {
        return new ActivityDesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a WebView, because it is cast and returned as the fragment's
        // view.
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_activity_des, container, false);
        webView.setWebChromeClient(new ActivityDesChromeClient(this));
        // Without arguments or a "url" string, the WebView loads nothing.
        if (getArguments() != null && getArguments().getString("url") != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }
}
