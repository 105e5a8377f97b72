/*
 * Builds a dialog that sits at the bottom of the screen, with an optional title, an optional
 * message, one button per given text and an optional cancel button. The constructor stores its
 * arguments and then inflates and wires the whole view in initViews. show then stretches the
 * window to full width and wraps its height. All text buttons share the single click listener
 * passed in, which must tell them apart by view id; each id is the hash code of the button's text.
 * The context must be an Activity whose application is a ThemeApplication, because the background
 * is looked up through it.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.R;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomButtonsDialog extends Dialog implements Serializable{

	private String title,message;
	private ArrayList<String> buttonTexts; 
	/**
	 * Ids of the text buttons, in the same order as buttonTexts; the array has zero length when
	 * buttonTexts is null.
	 */
	private int[] buttonIds;
	private Context context;
	/**
	 * When zero or less, the container for other views is hidden.
	 */
	private int otherViewCount;
	private View.OnClickListener clickListener;
	private View contentView;
	
	public CustomButtonsDialog(Context context, String title, String message, ArrayList<String> buttonTexts, boolean cancelable, View.OnClickListener clickListener, int otherViewCount) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.buttonTexts = buttonTexts;
		// The array is sized before initViews runs, because initViews fills one slot per button.
		this.buttonIds = buttonTexts != null ? new int[buttonTexts.size()] : new int[0];
		this.clickListener = clickListener;
		this.otherViewCount = otherViewCount;
		initViews(cancelable);
	}

	private void initViews(boolean cancelable) {

		// Checked only when assertions are enabled: at least one of title, message or button texts
		// must be non-null.
		assert title != null || message !=null || buttonTexts != null: "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# MINIMUM OPTIONS REQUIRED \n########";
		
		LayoutInflater vi = getLayoutInflater();
		contentView = vi.inflate(R.layout.n4c_custom_buttons_dialog_layout, null);

		contentView.setBackgroundResource(((ThemeApplication)((Activity)context).getApplication()).getResourceId(ThemeResource.DEFAULT_BUTTONS_BACKGROUND));
		
		TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_n4c_cd_title);

		// A missing title hides its divider as well, so no line is left floating above the
		// message.
		if(title != null){
			titleTextView.setText(title);
		}else{
			View titleDivider = contentView.findViewById(R.id.tv_n4c_cd_div);
			titleTextView.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
		}

		TextView messageTextView = (TextView) contentView.findViewById(R.id.tv_n4c_cd_message);

		if(message != null){
			messageTextView.setText(message);
		}else{
			messageTextView.setVisibility(View.GONE);
		}

		LinearLayout buttonsContainer = (LinearLayout) contentView.findViewById(R.id.ll_n4c_cd_buttons);

		// A null or empty list hides the whole button container instead of leaving an empty area.
		if(buttonTexts != null && buttonTexts.size() > 0){
			for(int i = 0; i<buttonTexts.size(); i++){
				Button b = new Button(context);
				b.setBackgroundResource(R.drawable.custom_generic_button);
				// The id is the hash code of the text, so two buttons with equal texts get equal
				// ids, and the shared listener sees them as the same button.
				b.setId(buttonTexts.get(i).hashCode());
				// getDimension returns pixels, and dividing by density turns that back into the
				// unit setTextSize expects; for example, 21 px at density 1.5 sets 14.
				b.setTextSize(context.getResources().getDimension(R.dimen.default_layout_text_size_small)/context.getResources().getDisplayMetrics().density);
				b.setTextColor(Color.BLACK);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins((int)context.getResources().getDimension(R.dimen.default_layout_margin_medium), (int)context.getResources().getDimension(R.dimen.default_layout_margin_small), (int)context.getResources().getDimension(R.dimen.default_layout_margin_medium), (int)context.getResources().getDimension(R.dimen.default_layout_margin_small));
				b.setLayoutParams(lp);
				buttonIds[i] = b.getId();
				b.setText(buttonTexts.get(i));
				b.setOnClickListener(clickListener);
				buttonsContainer.addView(b);
			}
		}else{
			buttonsContainer.setVisibility(View.GONE);
		}
		
		LinearLayout otherViewsContainer = null;
		
		otherViewsContainer = (LinearLayout) contentView.findViewById(R.id.ll_n4c_cd_other_views);
		if(otherViewCount <= 0){
			otherViewsContainer.setVisibility(View.GONE);
		}
		
		Button cancel = (Button) contentView.findViewById(R.id.btn_n4c_cd_cancel);

		// When cancelable is true, the dialog shows its own cancel button and switches off system
		// cancelling, so the back key and outside taps do nothing. When it is false, the button
		// and its divider are hidden and the back key closes the dialog.
		if(cancelable){
			this.setCancelable(false);
			cancel.setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.v_btn_n4c_cd_cancel).setVisibility(View.VISIBLE);
			cancel.setOnClickListener(new ButtonsDialogCancelClickListener(this));
		}else{
			this.setCancelable(true);
			cancel.setVisibility(View.GONE);
			contentView.findViewById(R.id.v_btn_n4c_cd_cancel).setVisibility(View.GONE);
		}

		final Window window = this.getWindow();
		// Clears dimming so the screen behind the bottom panel stays fully visible.
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);

		this.getWindow().getAttributes().windowAnimations = R.style.custom_buttons_dialog_animation;
	}

	@Override
	public void show(){
		// The layout is changed only after super.show, once the window exists: full width, wrapped
		// height and docked to the bottom edge.
		super.show();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		final Window window = getWindow();

		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}
}
