/*
 * Click handler for a buttons dialog's cancel button; a click only dismisses that dialog.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.view.View;

class ButtonsDialogCancelClickListener implements View.OnClickListener {

	final CustomButtonsDialog dialog;

	ButtonsDialogCancelClickListener(CustomButtonsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
