/*
 * Turns cancelling a progress dialog, such as by the back key, into a back press on the Activity
 * that the dialog was built with.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.app.Activity;
import android.content.DialogInterface;

class BackPressCancelListener implements DialogInterface.OnCancelListener {
	final CustomProgressDialog dialog;
	BackPressCancelListener(CustomProgressDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		((Activity)this.dialog.context).onBackPressed();
	}
}
