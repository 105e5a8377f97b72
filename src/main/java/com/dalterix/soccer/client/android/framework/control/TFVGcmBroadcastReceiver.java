/*
 * Routes incoming push broadcasts to a background service. The receiver only retargets the
 * received intent at TFVHandleGcmIntentService and starts it under a wake lock, so the device
 * stays awake until that service finishes its work and releases the lock.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the push messages and hands each one, under a wake lock, to
 * TFVHandleGcmIntentService, which releases the lock when it is done.
 */
public class TFVGcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The service gets the received intent itself, so its extras and message type go along.
		ComponentName service = new ComponentName(context.getPackageName(), TFVHandleGcmIntentService.class.getName());
		startWakefulService(context, intent.setComponent(service));
	}
}
