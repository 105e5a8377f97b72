/*
 * Handles the confirm dialog's two buttons through the activity's static instance: cancel closes
 * the dialog if it is showing, and yes closes it and then starts the purchase flow.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

class ChoiceDialogListener implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_tfv_choise_dialog_cancel)
		{
			if (TFVDalteRixClientActivity.getInstance().confirmDialog.isShowing()) TFVDalteRixClientActivity.getInstance().confirmDialog.dismiss();
		}
		else if (v.getId() == ViewIds.btn_tfv_choise_dialog_yes)
		{
			TFVDalteRixClientActivity.getInstance().confirmDialog.dismiss();
			TFVDalteRixClientActivity.getInstance().launchPurchaseFlow();
		}
		
	}

}
