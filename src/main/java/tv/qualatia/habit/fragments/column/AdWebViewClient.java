/*
 * Keeps clicked links inside the WebView: shouldOverrideUrlLoading loads each URL into the same
 * view and returns true, so no other app handles it.
 */
package tv.qualatia.habit.fragments.column;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {

    final AdFragment adFragment;

    AdWebViewClient(AdFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
