package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the game selection screen when it gets message 1, on the handler's looper.
 */
class GameSelectionHandler extends Handler {
	 @Override
	   public void handleMessage(Message msg)
	    {	     
		 if (msg.what == 1) {
			 // Acts on the instance last made by newInstance or recreated by the system.
			 GameSelectionFragment.getInstance().goBack();
		 }
	    }
}
