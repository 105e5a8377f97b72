/*
 * Shows a single text message from an intent extra, full screen without a title bar, over the
 * theme's default background.
 */
package com.dalterix.soccer.client.android.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

public class TFVShowTextActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Called before setContentView, as window features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(LayoutIds.n4c_show_text_message_layout);
        
        ImageView background = (ImageView)findViewById(ViewIds.iv_layout_backgroud); 
		background.setImageResource(((ThemeApplication)getApplication()).getResourceId(ThemeResource.DEFAULT_BACKGROUND));
			
		// The intent must carry extras, or getExtras returns null and this line throws. A missing
		// key only yields a null message, which is shown as empty text.
		String message = getIntent().getExtras().getString("com.dalterix.soccer.client.android.extra_message_to_show");
		
		TextView msgView = (TextView) findViewById(ViewIds.tv_tfv_n4c_show_text);
		msgView.setText(message);
	}
}
