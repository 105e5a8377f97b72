/*
 * Handles the two buttons of the logout ChoiceDialog: cancel only closes the dialog, while yes
 * starts the logout chain and then closes it. When Google Play services are available, it first
 * fetches a registration id with RegistrationIdTask; otherwise LogoutTask runs at once.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.utils.GooglePlayServicesChecker;

class LogoutDialogListener implements View.OnClickListener {
	final SettingsFragment settingsFragment;
	
	LogoutDialogListener(SettingsFragment fragment){
		settingsFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_tfv_choise_dialog_cancel) {
			if (settingsFragment.logoutDialog.isShowing()) {
				settingsFragment.logoutDialog.dismiss();
			}
		} else if (v.getId() == ViewIds.btn_tfv_choise_dialog_yes) {
			if(GooglePlayServicesChecker.isAvailable(settingsFragment.getActivity())){
				a instanceID = a.a(settingsFragment.getActivity());
				new RegistrationIdTask(settingsFragment, settingsFragment.getActivity(), instanceID).execute();
			}
			else{
				new LogoutTask(settingsFragment).execute();
			}
			// The dialog is dismissed right after the task starts, because each task shows its own
			// progress message on the fragment's progress dialog.
			if (settingsFragment.logoutDialog.isShowing()) {
				settingsFragment.logoutDialog.dismiss();
			}
		}
	}
	
}
