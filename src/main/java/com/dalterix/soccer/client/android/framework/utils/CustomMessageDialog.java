/*
 * Builds a message dialog with an optional title and message and up to three controls: OK, Cancel
 * and a close icon. Each of these controls only dismisses the dialog. The constructor inflates and
 * wires the whole view at once. setBackground can later replace the themed background, and show
 * sizes the window to the real screen width, wraps its height and docks it to the top.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.R;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

public class CustomMessageDialog extends Dialog{

	private String title;
	private String message;
	private View contentView;
	private Context context;

	/**
	 * The context must be an Activity whose application is a ThemeApplication, since the theme
	 * background is looked up through it.
	 */
	public CustomMessageDialog(Context context, String title, String message, boolean showCancelButton, boolean showOkButton, boolean showCloseButton) {
		super(context, R.style.CustomDialog);
		this.title = title;
		this.message = message;
		this.context = context;
		initViews(showCancelButton, showOkButton, showCloseButton);
	}

	private void initViews(boolean showCancelButton, boolean showOkButton, boolean showCloseButton) {
		
		// Checked only when assertions are enabled: a title or a message must be given, or the
		// dialog would show no text.
		assert title != null || message !=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# MINIMUM OPTIONS REQUIRED \n########";
		
		LayoutInflater vi = getLayoutInflater();
		contentView = vi.inflate(R.layout.n4c_custom_message_dialog_layout, null);
		
		// Takes the dialog background from the application's theme lookup; setBackground can
		// override it later.
		contentView.setBackgroundResource(((ThemeApplication)((Activity)context).getApplication()).getResourceId(ThemeResource.DEFAULT_DIALOG_BACKGROUND));
		
		TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_n4c_cmd_title);
		
		// With no title, its divider is hidden as well.
		if(title != null){
			titleTextView.setText(title);
		}else{
			View titleDivider = contentView.findViewById(R.id.tv_n4c_cmd_div);
			titleTextView.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
		}

		TextView messageTextView = (TextView) contentView.findViewById(R.id.tv_n4c_cmd_message);

		if(message != null){
			messageTextView.setText(message);
		}else{
			messageTextView.setVisibility(View.GONE);
		}

		Button okButton = (Button) contentView.findViewById(R.id.btn_n4c_cmd_ok);
		Button cancelButton = (Button) contentView.findViewById(R.id.btn_n4c_cmd_cancel);
		ImageView closeButton = (ImageView) contentView.findViewById(R.id.iv_n4c_cmd_close);

		// Each of the three controls is wired only when shown; every listener just dismisses the
		// dialog, so a caller cannot tell which one was pressed.
		if(showCancelButton){
			cancelButton.setOnClickListener(new DialogCancelClickListener(this));
			cancelButton.setVisibility(View.VISIBLE);
		}else{
			cancelButton.setVisibility(View.GONE);
		}
		
		if(showOkButton){ 
			okButton.setOnClickListener(new DialogOkClickListener(this));
			okButton.setVisibility(View.VISIBLE);
		}else{
			okButton.setVisibility(View.GONE);
		}
		
		if(showCloseButton){
			closeButton.setOnClickListener(new DialogCloseClickListener(this));
			closeButton.setVisibility(View.VISIBLE);
		}else{
			closeButton.setVisibility(View.GONE);
		}
		
		// The vertical divider sits between OK and Cancel, so it appears only when both are shown.
		// The horizontal divider above the button row appears when at least one of them is shown.
		// The close icon affects neither divider.
		if(showCancelButton && showOkButton){
			contentView.findViewById(R.id.v_n4c_cmd_vertical_divider).setVisibility(View.VISIBLE);
		}else{
			contentView.findViewById(R.id.v_n4c_cmd_vertical_divider).setVisibility(View.GONE);
		}
		
		if(showCancelButton || showOkButton){
			contentView.findViewById(R.id.v_n4c_cmd_horizontal_divider).setVisibility(View.VISIBLE);
		}else{
			contentView.findViewById(R.id.v_n4c_cmd_horizontal_divider).setVisibility(View.GONE);
		}
		
		@SuppressWarnings("unused")
		Window window = this.getWindow();

		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);

		// A visible cancel button switches off back-key and outside-tap cancelling, so the user
		// has to use a button. Without that button, the back key closes the dialog.
		if(showCancelButton){
			this.setCancelable(false);
		}else{
			this.setCancelable(true);
		}
		// Uses the same window animation style as the progress dialog.
		this.getWindow().getAttributes().windowAnimations = R.style.custom_progress_dialog_animation;
	}

	/**
	 * Replaces the theme background set in initViews; id is the resource id handed to
	 * setBackgroundResource.
	 */
	public void setBackground(int id){
		contentView.setBackgroundResource(id);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void show() {
		super.show();
		// Resizing is skipped when the context is not a live Activity, meaning it is finishing or,
		// on API 17 and up where isDestroyed exists, destroyed. super.show has already run in
		// either case.
		if (context != null 
				&& context instanceof Activity 
				&& !((Activity)context).isFinishing()
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity)context).isDestroyed())) {

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			final Window window = getWindow();
			Display display = window.getWindowManager().getDefaultDisplay();

			// retrieve the real screen size
			Point point = new Point();
			// getRealSize (API 17+) includes system decoration such as the navigation bar, getSize
			// (API 13+) gives the app area, and older versions fall back to the deprecated
			// getWidth and getHeight.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { 
				display.getRealSize(point);
			} else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				display.getSize(point);
			} else {
				point.x = display.getWidth();
				point.y = display.getHeight();
			}

			lp.copyFrom(window.getAttributes());
			// Only the width comes from the measured screen; the height wraps the content and
			// point.y is not used.
			lp.width = point.x;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.TOP;
			window.setAttributes(lp);
		}
	}
}
