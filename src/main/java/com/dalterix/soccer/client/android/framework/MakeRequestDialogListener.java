/*
 * Click handler for the confirm dialog's buttons: cancel just closes the dialog, and yes replaces
 * it with a button dialog built from the activity's buttonsAddUser.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;

class MakeRequestDialogListener implements View.OnClickListener{
	
	final TFVDalteRixClientActivity activity;
	
	MakeRequestDialogListener(TFVDalteRixClientActivity activityRef){
		activity = activityRef;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_tfv_choise_dialog_cancel)
		{
			if (activity.confirmDialog.isShowing()) activity.confirmDialog.dismiss();
		}
		else if (v.getId() == ViewIds.btn_tfv_choise_dialog_yes)
		{
			// The new dialog is stored on the activity and shown before the confirm dialog is
			// closed; the isShowing check skips dismissing a dialog that is already gone.
			activity.buttonDialog = new CustomButtonsDialog(activity, activity.getResources().getString(StringResourceIds.TFVSharingTVC_ALERT_MakeNewRequestUsing_V3), null, activity.buttonsAddUser, false, activity, 0);
			activity.buttonDialog.show();
			if (activity.confirmDialog.isShowing()) activity.confirmDialog.dismiss();
		}
		
	}
	

}
