/*
 * Click handler for a message dialog's OK button; a click only dismisses that dialog.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
	final CustomMessageDialog dialog;

	DialogOkClickListener(CustomMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
