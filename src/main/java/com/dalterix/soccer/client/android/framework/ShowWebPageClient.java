/*
 * Keeps link navigation inside the given WebView by loading each requested URL into it and
 * reporting the load as handled.
 */
package com.dalterix.soccer.client.android.framework;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShowWebPageClient extends WebViewClient {
	final TFVShowWebPageActivity activity;
	
	ShowWebPageClient(TFVShowWebPageActivity act){
		activity = act;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    view.loadUrl(url);
	    return true; // then it is not handled by default action
	}
}
