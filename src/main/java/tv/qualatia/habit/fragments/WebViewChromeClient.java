/*
 * WebChromeClient for a WebViewFragment whose only override, onJsAlert, defers to the platform's
 * default handling.
 */
package tv.qualatia.habit.fragments;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

    final WebViewFragment fragment;

    WebViewChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning the superclass result keeps the built-in alert behavior unchanged.
        return super.onJsAlert(view, url, message, result);
    }
}
