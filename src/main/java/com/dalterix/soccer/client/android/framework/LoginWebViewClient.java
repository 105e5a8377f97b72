/*
 * Keeps navigation inside the login WebView. After each page finishes loading, it runs JavaScript
 * that sends the page body's HTML to window.HTMLOUT.doCallback.
 */
package com.dalterix.soccer.client.android.framework;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoginWebViewClient extends WebViewClient {
	
	final TFVLoginActivity loginActivity;
    
    LoginWebViewClient(TFVLoginActivity mag) {
    	super();
    	
    	loginActivity = mag;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loginActivity.webView.loadUrl("javascript: var resultSrc = document.body.innerHTML; window.HTMLOUT.doCallback(resultSrc);");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Loading the URL in the same view and returning true stops the system from opening it
        // elsewhere.
        return true;
    }
}
