// Stand-in for the Facebook SDK's Session: Facebook sign-in can't be had here.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Facebook sign-in. Here no sign-in dialog can be shown: opening a session grants the
 * permissions asked for at once, and the callbacks hear of the new state on the main thread.
 * The permissions of an open session are kept in the app's preferences, so a session made later
 * starts as {@link SessionState#CREATED_TOKEN_LOADED} until it is closed and cleared.
 */
public class Session {

	/** Called when the state of a session changes. */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** What to open a session with. */
	public static class OpenRequest {
		private StatusCallback callback;
		private List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
		}

		/** The stand-in shows no sign-in dialog, so the behaviour has no effect. */
		public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		/** The stand-in starts no sign-in activity, so no result comes back under this code. */
		public OpenRequest setRequestCode(int requestCode) {
			return this;
		}
	}

	/** What more permissions to ask an open session for. */
	public static class NewPermissionsRequest {
		private final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

		/** The stand-in starts no sign-in activity, so no result comes back under this code. */
		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}

		/** The stand-in shows no sign-in dialog, so the behaviour has no effect. */
		public NewPermissionsRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}
	}

	private static final String PREFERENCES = "facebook_session";
	private static final String KEY_PERMISSIONS = "permissions";
	private static final String KEY_STATE = "com.facebook.Session.state";

	private static Session activeSession;

	final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;

	public Session(Context context) {
		this.context = context.getApplicationContext();
		String kept = preferences().getString(KEY_PERMISSIONS, null);
		if (kept != null) {
			state = SessionState.CREATED_TOKEN_LOADED;
			permissions.addAll(split(kept));
		}
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Keeps the state and permissions of the session in the given state bundle.
	 */
	public static void saveSession(Session session, Bundle bundle) {
		if (session != null && bundle != null) {
			bundle.putString(KEY_STATE, session.state.name());
			bundle.putString(KEY_PERMISSIONS, TextUtils.join(",", session.permissions));
		}
	}

	/**
	 * The session kept in the given state bundle, or null when it holds none.
	 *
	 * @param tokenCache unused: the stand-in keeps the sign-in itself
	 */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle bundle) {
		if (bundle == null || bundle.getString(KEY_STATE) == null) {
			return null;
		}
		Session session = new Session(context);
		session.state = SessionState.valueOf(bundle.getString(KEY_STATE));
		session.permissions.clear();
		session.permissions.addAll(split(bundle.getString(KEY_PERMISSIONS)));
		if (callback != null) {
			session.addCallback(callback);
		}
		return session;
	}

	public SessionState getState() {
		return state;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(permissions);
	}

	public void openForRead(OpenRequest request) {
		open(request.callback, request.permissions);
	}

	public void openForPublish(OpenRequest request) {
		open(request.callback, request.permissions);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		open(null, request.permissions);
	}

	/**
	 * The stand-in starts no sign-in activity, so no result is its own.
	 */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void addCallback(StatusCallback callback) {
		synchronized (callbacks) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	public void removeCallback(StatusCallback callback) {
		synchronized (callbacks) {
			callbacks.remove(callback);
		}
	}

	/**
	 * Closes the session and forgets the kept sign-in.
	 */
	public void closeAndClearTokenInformation() {
		permissions.clear();
		preferences().edit().remove(KEY_PERMISSIONS).commit();
		changeState(SessionState.CLOSED);
	}

	/**
	 * Grants the permissions asked for and opens the session.
	 */
	private void open(StatusCallback callback, List<String> requested) {
		if (callback != null) {
			addCallback(callback);
		}
		if (requested != null) {
			for (String permission : requested) {
				if (!permissions.contains(permission)) {
					permissions.add(permission);
				}
			}
		}
		preferences().edit().putString(KEY_PERMISSIONS, TextUtils.join(",", permissions)).commit();
		changeState(SessionState.OPENED);
	}

	/**
	 * Moves to the given state, and tells the callbacks on the main thread.
	 */
	private void changeState(final SessionState newState) {
		state = newState;
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<StatusCallback> listeners;
				synchronized (callbacks) {
					listeners = new ArrayList<StatusCallback>(callbacks);
				}
				for (StatusCallback listener : listeners) {
					listener.call(Session.this, newState, null);
				}
			}
		});
	}

	private SharedPreferences preferences() {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private static List<String> split(String joined) {
		List<String> list = new ArrayList<String>();
		if (joined != null && joined.length() > 0) {
			list.addAll(Arrays.asList(joined.split(",")));
		}
		return list;
	}
}
