/*
 * Builds a full-width dialog pinned to the top of the screen, with a title, a message and two
 * buttons that share one caller-supplied click listener. The constructor inflates and wires the
 * views at once. The title and message setters only store text; show() applies it, so the setters
 * must run before show(). When the dialog is cancelled, BackOnCancelListener forwards to the
 * owning activity's onBackPressed().
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.R;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

import java.io.Serializable;

public class ChoiceDialog extends Dialog implements Serializable {

	private String titleText;
	private String messageText;
	private TextView titleView;
	private TextView messageView;
	private Button cancelButton;
	private Button yesButton;
	/**
	 * Package-private so BackOnCancelListener can reach the activity when the dialog is cancelled.
	 */
	FragmentActivity activity;
	/**
	 * One listener serves both buttons, so it must tell them apart by view id.
	 */
	private View.OnClickListener clickListener;
	private View contentView;

	public ChoiceDialog(FragmentActivity activity, View.OnClickListener clickListener) {

		super(activity, R.style.CustomDialog);
		this.activity = activity;

		this.clickListener = clickListener;
		initViews();
	}

	private void initViews() {

		// Initiate the view objects
		contentView = getLayoutInflater().inflate(LayoutIds.n4c_custom_choise_dialog_layout, null);
		// The cast needs the app's Application to be a ThemeApplication, or construction fails
		// with ClassCastException.
		ThemeApplication themeApplication = (ThemeApplication) activity.getApplication();
		contentView.setBackgroundResource(themeApplication.getResourceId(ThemeResource.DEFAULT_DIALOG_BACKGROUND));
		titleView = (TextView) contentView.findViewById(ViewIds.tv_tfv_choise_dialog_title);
		messageView = (TextView) contentView.findViewById(ViewIds.tv_tfv_choise_dialog_message);
		
		cancelButton = (Button) contentView.findViewById(ViewIds.btn_tfv_choise_dialog_cancel);
		yesButton = (Button) contentView.findViewById(ViewIds.btn_tfv_choise_dialog_yes);
		
		cancelButton.setOnClickListener(clickListener);
		yesButton.setOnClickListener(clickListener);

		getWindow();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		setOnCancelListener(new BackOnCancelListener(this));
		// Stored on the live window attributes; show() keeps it because its layout params are
		// copied from these attributes.
		this.getWindow().getAttributes().windowAnimations = R.style.custom_progress_dialog_animation;

	}

	public void setTitleText(String titleText) {

		this.titleText = titleText;
	}

	public void setMessageText(String messageText) {

		this.messageText = messageText;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void show() {

		// Texts are applied after the window is shown, so a setter called after show() takes
		// effect only on the next show().
		super.show();

		// Checked only when assertions are enabled; with both texts null the dialog shows only the
		// buttons.
		assert this.messageText != null || this.titleText != null : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation()
				+ "." + "\n# MINIMUM OPTIONS REQUIRED" + " \n########";

		if (this.titleText != null) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(this.titleText);
		} else {
			titleView.setVisibility(View.GONE);
		}
		if (this.messageText != null) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(this.messageText);
		} else {
			messageView.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		Point size = new Point();

		// API 17+ reports the full display including system decorations, 13-16 the usable area,
		// and older levels fall back to the deprecated getters.
		if (Build.VERSION.SDK_INT >= 17) {
			display.getRealSize(size);
		}
		else if (Build.VERSION.SDK_INT >= 13){
			display.getSize(size);
		}
		else
		{
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		
		// Only the width is used; the height wraps the content.
		int screenWidth = size.x;

		// Copying first keeps existing attributes such as the animation, changing only size and
		// gravity.
		lp.copyFrom(window.getAttributes());

		// params for width
		lp.width = screenWidth;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.TOP;

		window.setAttributes(lp);
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

}
