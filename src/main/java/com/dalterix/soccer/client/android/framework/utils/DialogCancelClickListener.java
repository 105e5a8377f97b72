/*
 * Click handler for a message dialog's Cancel button; a click only dismisses that dialog.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

	final CustomMessageDialog dialog;

	DialogCancelClickListener(CustomMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
