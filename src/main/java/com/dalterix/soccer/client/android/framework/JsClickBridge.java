/*
 * Exposes performClick to page JavaScript, so a click in the page opens the activity's Facebook
 * login.
 */
package com.dalterix.soccer.client.android.framework;

import android.webkit.JavascriptInterface;

class JsClickBridge {		
	final TFVLoginActivity loginActivity;
	
	JsClickBridge(TFVLoginActivity mag) {
    	
    	loginActivity = mag;
    }
    
    @JavascriptInterface
    public void performClick() {
    	loginActivity.openFacebookLogin();
    }
}
