package com.dalterix.soccer.client.android.framework.utils;

import android.content.DialogInterface;

/**
 * DialogInterface.OnCancelListener implementation which calls the dialog
 * activity's onBackPressed() when the dialog is cancelled
 */
class BackOnCancelListener implements DialogInterface.OnCancelListener {

	final ChoiceDialog dialog;

	BackOnCancelListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {

		// Uses the package-visible activity field of the dialog.
		dialog.activity.onBackPressed();
	}
}
