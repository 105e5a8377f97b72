/*
 * Finishes the activity returned by TFVDalteRixClientActivity.getInstance() when a message with
 * what code 1 arrives, and ignores all other codes.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			TFVDalteRixClientActivity.getInstance().finish();
		}
	}
}
