/*
 * WebChromeClient that keeps a reference to an ActivityDesFragment and passes JavaScript alerts
 * straight to the default WebChromeClient handling, unchanged.
 */
package tv.qualatia.habit.fragments;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityDesChromeClient extends WebChromeClient {

    final ActivityDesFragment fragment;

    ActivityDesChromeClient(ActivityDesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
