/*
 * Logs every JavaScript alert raised by a page in the web view it is attached to, with the page
 * URL and the message, then hands the alert to the default WebChromeClient handling.
 */
package com.dalterix.soccer.client.android.framework;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ManOfTheMatchChromeClient extends WebChromeClient {
    final UserWallWebFragment fragment;

    ManOfTheMatchChromeClient(UserWallWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        Log.i("TFVManOfTheMatchFragment", " WEBVIEW-URL: " + url
                + " MESSAGE: " + message);
        return super.onJsAlert(view, url, message, result);
    }
}
