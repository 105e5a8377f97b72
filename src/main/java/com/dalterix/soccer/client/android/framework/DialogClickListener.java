/*
 * Handles the two buttons of the substitution screen's choice dialog: cancel dismisses it and
 * posts message 1 to the shared handler, while yes closes it and restarts loader 32.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

	final SubstitutionFragment fragment;

	DialogClickListener(SubstitutionFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == ViewIds.btn_tfv_choise_dialog_cancel) {
			fragment.dialog.dismiss();
			SubstitutionFragment.handler.sendEmptyMessage(1);
		} else if (v.getId() == ViewIds.btn_tfv_choise_dialog_yes) {
			if (fragment.dialog.isShowing()) {
				fragment.dialog.dismiss();
			}
			fragment.getLoaderManager().restartLoader(32, null, fragment.loaderCallbacks);
		}

	}

}
