/*
 * Keeps navigation inside the web view: each requested URL is loaded into the same WebView, and
 * returning true marks the request as handled.
 */
package com.dalterix.soccer.client.android.framework;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ManOfTheMatchWebViewClient extends WebViewClient {
    final UserWallWebFragment fragment;

    ManOfTheMatchWebViewClient(UserWallWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
