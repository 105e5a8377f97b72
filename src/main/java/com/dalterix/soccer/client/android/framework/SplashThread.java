/*
 * Waits splashDelayMs on its own monitor and ignores any interruption. It then starts the main
 * activity, finishes the splash activity and calls showMainScreen, all from this background
 * thread.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Intent;

class SplashThread extends Thread {
	final TFVSplashActivity activity;
	SplashThread(TFVSplashActivity splashActivity){
		activity = splashActivity;
	}

	@Override
	public void run() {
		try {
			synchronized (this) {
				wait(TFVSplashActivity.splashDelayMs);
			}
		} catch (InterruptedException ex) {
		}
		
		Intent intent = new Intent();
		intent.setClass(activity, TFVDalteRixClientActivity.class);
		activity.startActivity(intent);
		activity.finish();
		
		activity.showMainScreen();
	}
}
