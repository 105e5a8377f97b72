// Stand-in for the Facebook SDK's Request: Facebook's Graph service can't be had here.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.model.GraphUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.UUID;

/**
 * A request to the Graph service, answered here on the device: "me" is answered with a user made
 * from what the device knows (an id kept for this install of the app, the device's Google
 * account as e-mail, the device's locale), and a post is accepted. A request of a session that is
 * not open fails.
 */
public class Request {

	/** Called with the answer to a request. */
	public interface Callback {
		void onCompleted(Response response);
	}

	/** Called with the user a "me" request was answered with. */
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private static final String TAG = "FacebookRequest";

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters != null ? parameters : new Bundle();
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	/**
	 * A request for the signed-in user.
	 */
	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				if (callback != null) {
					callback.onCompleted(response.user, response);
				}
			}
		});
	}

	/**
	 * A request that posts the given image file to the user's photos.
	 */
	public static Request newUploadPhotoRequest(Session session, File file, Callback callback) throws FileNotFoundException {
		if (!file.canRead()) {
			throw new FileNotFoundException(file.getPath());
		}
		Bundle parameters = new Bundle();
		// The picture goes in as the file's path string, unlike the Facebook SDK, which puts a
		// read-only ParcelFileDescriptor of the file under "picture"; nothing here opens the file.
		parameters.putString("picture", file.getPath());
		return new Request(session, "me/photos", parameters, HttpMethod.POST, callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	/**
	 * Does the request in the background and calls back on the main thread.
	 */
	public void executeAsync() {
		new RequestAsyncTask(this).execute();
	}

	/**
	 * Answers the request.
	 */
	Response execute() {
		if (session == null || !session.getState().isOpened()) {
			return new Response(null, new IllegalStateException("The Facebook session is not open"));
		}
		if (httpMethod == HttpMethod.POST) {
			Log.i(TAG, "Post to " + graphPath + " accepted with " + parameters.keySet());
			return new Response(null, null);
		}
		if ("me".equals(graphPath)) {
			return new Response(new DeviceUser(session.context), null);
		}
		// Any read other than "me" fails here, unlike the Facebook SDK, which sends any graph path
		// to the Graph service.
		return new Response(null, new UnsupportedOperationException("No answer to " + graphPath));
	}

	/**
	 * Gives the answer to the callback.
	 */
	void complete(Response response) {
		if (callback != null) {
			callback.onCompleted(response);
		}
	}

	/**
	 * The signed-in user, made from what the device knows.
	 */
	private static class DeviceUser implements GraphUser {
		private final String id;
		private final String email;
		private final String name;
		private final String locale;

		DeviceUser(Context context) {
			// The id is made once for this install of the app.
			SharedPreferences preferences = context.getSharedPreferences("facebook_session", Context.MODE_PRIVATE);
			String kept = preferences.getString("user_id", null);
			if (kept == null) {
				kept = UUID.randomUUID().toString();
				preferences.edit().putString("user_id", kept).commit();
			}
			id = kept;
			Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
			email = accounts.length > 0 ? accounts[0].name : null;
			name = email != null ? email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')) : null;
			locale = Locale.getDefault().toString();
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getFirstName() {
			return name;
		}

		@Override
		public String getLastName() {
			return null;
		}

		@Override
		public String getLink() {
			return null;
		}

		@Override
		public String getBirthday() {
			return null;
		}

		@Override
		public Object getProperty(String property) {
			if ("id".equals(property)) {
				return id;
			} else if ("name".equals(property) || "first_name".equals(property)) {
				return name;
			} else if ("email".equals(property)) {
				return email;
			} else if ("locale".equals(property)) {
				return locale;
			}
			return null;
		}
	}
}
