/*
 * On message 1, refreshes the main activity and then pops the season list fragment off the back
 * stack.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

class DelayedPopHandler extends Handler {

	@Override
	public void handleMessage(Message message) {
		
		if (message.what == 1) {
			TFVDalteRixClientActivity.getInstance().refreshAll();
			SeasonListFragment.getInstance().closeSelf();
		}
	}
}
