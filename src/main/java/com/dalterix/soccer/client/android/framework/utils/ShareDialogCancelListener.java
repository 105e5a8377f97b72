package com.dalterix.soccer.client.android.framework.utils;

import android.view.View;

/**
* Listener attached to the cancel button of the share dialog.
*
*/
class
ShareDialogCancelListener
implements
View.OnClickListener {

	/**
	 * The share dialog.
	 */
	final ShareDialog dialog;

	/**
	 * Constructor.
	 *
	 * @param _dialog
	 * 		The dialog where the listener is attached to.
	 */
	ShareDialogCancelListener(final ShareDialog _dialog) {
		// The listener holds the dialog for its whole life so the cancel button can dismiss it.
		dialog = _dialog;
	}

	/**
	 * Dismisses the dialog.
	 *
	 * @param view
	 * 		The view which triggered the event.
	 */
	@Override
	public void onClick(View view) {
		// dismiss() closes the dialog without calling the share listener.
		dialog.dismiss();
	}
}
