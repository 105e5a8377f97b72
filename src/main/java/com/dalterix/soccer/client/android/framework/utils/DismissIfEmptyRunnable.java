/*
 * Runs after removeMessage's delay and dismisses the progress dialog only if no message was added
 * in the meantime.
 */
package com.dalterix.soccer.client.android.framework.utils;

class DismissIfEmptyRunnable implements Runnable {
	final CustomProgressDialog dialog;
	DismissIfEmptyRunnable(CustomProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if(dialog.messages.size() <= 0){
			while(dialog.isShowing()){
				dialog.dismiss();
			}
		}
	}
}
