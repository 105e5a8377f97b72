/*
 * Shows a message dialog for an activity and reports any exception behind it; the report is made
 * even when no dialog can be shown.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.app.Activity;

import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

/**
 * Shows messages to the user in a message dialog and reports the errors behind them.
 */
public class Notifier {

	/**
	 * Shows the message, or the exception's message when there is none, on the error background
	 * for errors. The exception, if any, is reported.
	 * 
	 * @param showCancelButton
	 *            whether the dialog shows a cancel button besides the ok button
	 */
	public static void showMessage(Activity activity, String message, NotifierMessageType type, boolean showCancelButton, Throwable e) {
		if (e != null) {
			// Reported before the activity check, so the error isn't dropped when the activity is
			// null or finishing; a null activity passes a null application.
			ErrorReporter.report(activity != null ? activity.getApplication() : null, e);
			if (message == null) {
				// The exception fills in only a null message, and an exception without a message
				// falls back to its toString.
				message = e.getMessage() != null ? e.getMessage() : e.toString();
			}
		}
		// A finishing activity can no longer show a dialog.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		CustomMessageDialog dialog = new CustomMessageDialog(activity, null, message, showCancelButton, true, false);
		if (type == NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR) {
			// Only errors get the theme's error background; the cast requires the application to
			// be a ThemeApplication.
			dialog.setBackground(((ThemeApplication) activity.getApplication()).getResourceId(ThemeResource.ERROR_DIALOG_BACKGROUND));
		}
		dialog.show();
	}
}
