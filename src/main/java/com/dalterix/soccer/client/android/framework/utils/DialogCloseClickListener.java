/*
 * Click handler for a message dialog's close icon; a click only dismisses that dialog.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

	final CustomMessageDialog dialog;

	DialogCloseClickListener(CustomMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
