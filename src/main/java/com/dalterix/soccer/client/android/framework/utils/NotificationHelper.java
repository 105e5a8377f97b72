/*
 * Posts a status-bar notification with a title, a message and an icon. The notification clears
 * itself once tapped.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;

public class NotificationHelper {

	/**
	 * Shows an auto-cancelling notification that opens TFVDalteRixClientActivity when tapped.
	 */
	public static void showNotification(Context ctx, String title, String message, int icon){
		
		// The message must not be null, since its hash code becomes the notification id.
		assert message != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# MESSAGE NULL \n########";

		Intent intent = new Intent(ctx, TFVDalteRixClientActivity.class);
		// The request code is the activity class's hash code and the flags are 0, so repeated
		// calls get back one matching PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(ctx, TFVDalteRixClientActivity.class.hashCode(), 
				intent, 0);

		NotificationManager notificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification  = new NotificationCompat.Builder(ctx)
		.setContentTitle(title)
		.setContentText(message) 
		.setContentIntent(pendingIntent)
		.setSmallIcon(icon).setAutoCancel(true).build();

		// The notification id is the message's hash code, so a second call with the same message
		// replaces the earlier notification instead of adding another.
		notificationManager.notify(message.hashCode(), notification);
	}
}
