package com.dalterix.soccer.client.android.framework.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.R;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

/**
 * Dialog with a message field and share and cancel buttons for sharing on Facebook.
 * The dialog is displayed at the bottom of the screen.
 *
 */
public class ShareDialog extends Dialog {

	/**
	 * The message field.
	 */
	private EditText messageField;

	/**
	 * The share button.
	 */
	private Button shareButton;

	/**
	 * The cancel button.
	 */
	private Button cancelButton;

	/**
	 * The content view, can also be assimilated as the root view.
	 */
	private View contentView;

	/**
	 * Callback for share event.
	 */
	private View.OnClickListener shareListener;

	/**
	 * The activity context.
	 */
	private Context context;

	/**
	 * Constructor.
	 *
	 * @param _context
	 * 		The activity context.
	 *
	 * @param _sharingLinstener
	 * 		The sharing listener will be notified when the share button is clicked.
	 */
	public ShareDialog(Context _context, View.OnClickListener _sharingLinstener) {
		// The style sets the dialog theme before any view is inflated.
		super(_context, R.style.CustomDialog);
		shareListener = _sharingLinstener;
		context = _context;
		initViews();
	}

	/**
	 * Initializes the dialog internal view hierarchy.
	 */
	private void initViews() {

		contentView = getLayoutInflater().
				inflate(LayoutIds.n4c_facebook_share_dialog_layout, null);

		// The context must be an Activity whose Application is a ThemeApplication, or these casts
		// throw.
		contentView.setBackgroundResource(((ThemeApplication)((Activity) context).getApplication()).
				getResourceId(ThemeResource.DEFAULT_DIALOG_BACKGROUND));

		messageField = (EditText) contentView.findViewById(ViewIds.et_n4c_fs_message);

		shareButton = (Button) contentView.findViewById(ViewIds.btn_n4c_fs_share);
		cancelButton = (Button) contentView.findViewById(ViewIds.btn_n4c_fs_cancel);

		// A null listener leaves the share button with no action.
		shareButton.setOnClickListener(shareListener);
		cancelButton.setOnClickListener(new ShareDialogCancelListener(this));

		// Gets the window for the dialog.
		Window dialogWindow = getWindow();

		// Removes the bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The content view is set after requesting the window feature.
		setContentView(contentView);

		// Cancelable with the back key
		setCancelable(true);

		// Set through the window attributes, so it applies to the next show.
		getWindow().getAttributes().windowAnimations = R.style.custom_buttons_dialog_animation;
	}

	/**
	 * Gets the current message contained in the message field.
	 *
	 * @return A message
	 * 		The message specified by the user.
	 */
	public String getMessage() {
		return messageField.getText().toString();
	}

	/**
	 * Shows the dialog at the bottom of the screen, taking the full width.
	 */
	@Override
	public void show() {
		// Window size and gravity are applied after super.show(), because the window only takes
		// its final attributes once shown.
		super.show();

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		Window window = getWindow();
		// Copying keeps the animation and other attributes set in initViews; only size and gravity
		// are replaced.
		lp.copyFrom(window.getAttributes());

		// This makes the dialog take up the full width.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;

		window.setAttributes(lp);
	}
}
