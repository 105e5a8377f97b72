/*
 * Handles the timeout messages queued by CustomProgressDialog.show and dismisses the dialog
 * carried in obj if it is still showing.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
    		if(msg != null 
    		&& msg.obj != null 
    		&& ((CustomProgressDialog)msg.obj).isShowing()){
    			((CustomProgressDialog)msg.obj).dismiss();
        }
    }
}
