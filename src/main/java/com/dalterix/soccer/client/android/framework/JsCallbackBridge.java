/*
 * Exposes doCallback to page JavaScript, so the login page's text reaches the login activity.
 */
package com.dalterix.soccer.client.android.framework;

import android.webkit.JavascriptInterface;

class JsCallbackBridge {		

	final TFVLoginActivity loginActivity;
	
	JsCallbackBridge(TFVLoginActivity mag) {
		
		loginActivity = mag;
    }
	
    @JavascriptInterface
    public void doCallback(String result) {
    	loginActivity.handleLoginResponse(result);
    }
}
