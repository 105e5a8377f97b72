/*
 * Handles the two buttons of the confirmation dialog shown when the message field is empty. Cancel
 * only closes the dialog. Yes restarts loader 1 with the fragment's send callback and then closes
 * the dialog.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

class ChoiceDialogClickListener implements View.OnClickListener {
	final FollowingAliasFragment fragment;

	ChoiceDialogClickListener(FollowingAliasFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_tfv_choise_dialog_cancel) {
            if (fragment.choiceDialog.isShowing()){
            	fragment.choiceDialog.dismiss();
            }
        }
        else if (view.getId() == ViewIds.btn_tfv_choise_dialog_yes) {
            // Loader id 1 is the same id the fragment uses for a direct send, so both paths
            // restart the same loader.
            fragment.getLoaderManager().restartLoader(1, null, fragment.sendRequestCallback);

            if (fragment.choiceDialog.isShowing()){
            	fragment.choiceDialog.dismiss();
            }
        }
    }
}
