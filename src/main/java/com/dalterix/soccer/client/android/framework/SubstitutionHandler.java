/*
 * Handles messages posted to the substitution screen's static handler; values other than 1 are
 * ignored.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

class SubstitutionHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		int i = msg.what;

		// Message 1 closes the substitution screen.
		if (i == 1) {
			SubstitutionFragment.getInstance().dismiss();
		}
	}

}
