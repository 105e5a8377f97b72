/*
 * On message code 1, tells the latest following-alias fragment to hide the keyboard and go back.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

class BackHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			FollowingAliasFragment.getInstance().hideKeyboardAndGoBack();
		}
	}
}
