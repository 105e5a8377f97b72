// Stand-in for Google Play services' registration token client: the token service can't be had here.
package com.google.android.gms.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Gives the device's registration token for push messages. The token is made on the device, a
 * random UUID per sender id, and kept in the app's preferences, so the device keeps the same
 * token until the app's data is cleared.
 */
public class a {

	private static final String PREFERENCES = "registration_tokens";

	private final SharedPreferences preferences;

	private a(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * The client for the app of the given context.
	 */
	public static a a(Context context) {
		return new a(context);
	}

	/**
	 * The device's registration token for the given sender id, made on the first call.
	 */
	public synchronized String a(String senderId) throws IOException {
		String key = "token_" + senderId;
		String token = preferences.getString(key, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			if (!preferences.edit().putString(key, token).commit()) {
				throw new IOException("The registration token could not be kept");
			}
		}
		return token;
	}
}
