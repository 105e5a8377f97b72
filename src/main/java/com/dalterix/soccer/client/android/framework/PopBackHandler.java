/*
 * Handles message 1 by popping the back stack of the most recently created PlayerSelectFragment;
 * other message codes are ignored.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

class PopBackHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1){
			PlayerSelectFragment.getInstance().goBack();
		}
	}
}
