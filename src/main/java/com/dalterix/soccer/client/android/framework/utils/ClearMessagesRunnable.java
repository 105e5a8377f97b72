/*
 * Empties a progress dialog's message queue, then dismisses the dialog again and again until it no
 * longer reports itself as showing.
 */
package com.dalterix.soccer.client.android.framework.utils;

class ClearMessagesRunnable implements Runnable {
	final CustomProgressDialog dialog;
	ClearMessagesRunnable(CustomProgressDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void run() {
		this.dialog.messages.clear();
		while(dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
