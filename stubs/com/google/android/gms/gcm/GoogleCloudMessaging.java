// Stand-in for Google Play services' GoogleCloudMessaging: the push service can't be had here.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Reads push intents. A push intent says its own message type in its "message_type" extra; an
 * intent without one is a plain message ("gcm").
 */
public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	/**
	 * The type of the given push intent: "gcm", "send_error" or "deleted_messages".
	 */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type != null ? type : "gcm";
	}
}
