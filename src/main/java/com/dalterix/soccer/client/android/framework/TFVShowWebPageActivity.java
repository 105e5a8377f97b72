/*
 * Opens the URL passed in the intent extra in a full-screen WebView with JavaScript on and
 * ShowWebPageClient as its client.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class TFVShowWebPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);        
        setContentView(LayoutIds.n4c_webpage_layout);				
		// The intent must carry extras, or this line throws.
		String targetUrl = getIntent().getExtras().getString("com.dalterix.soccer.client.android.extra_url");
		
		WebView wv = (WebView) findViewById(ViewIds.webView_tfv_n4c_webpage);
		wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new ShowWebPageClient(this));
        // Scrollbars overlay the content instead of taking width from it.
        wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wv.loadUrl(targetUrl);
	} 
}
