/*
 * Covers the Facebook path of sign-in: the login screen opened straight to sign-in, a fan started
 * twice through splash and Facebook, the main screen reopening a stored session, and the offline
 * case. The active Session is static state shared across tests, so it is cleared before each.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.UserRegistryType;
import com.dalterix.soccer.client.android.framework.utils.CustomMessageDialog;
import com.facebook.Session;
import com.facebook.SessionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

/** The sign-in screen's Facebook login through the Facebook stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

	/**
	 * With this action the screen signs in by Facebook without a click, which the first test
	 * relies on.
	 */
	private final Intent direct = new Intent(RuntimeEnvironment.getApplication(), TFVLoginActivity.class)
			.setAction("com.dalterix.soccer.client.android.action_go_direct_to_login");

	@Before
	public void noSession() {
		Session.setActiveSession(null);
	}

	@Test
	public void facebookLoginSignsInAsAFacebookUser() {
		TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class, direct).setup().get();
		// The screen finishes itself once sign-in is done; 30000 allows up to 60 s.
		assertTrue(AppRun.waitFor(login::isFinishing, 30000));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		UserPreferences stored = new UserPreferences();
		stored.loadFromPreferences(login);
		assertFalse(stored.getFacebookId() == null || stored.getFacebookId().isEmpty());
		assertEquals(UserRegistryType.N4CServerUserRegestryType_JustFacebook, stored.getRegisteredType());
	}

	@Test
	public void aFacebookOnlyFanGetsTheServersUserIdAndRegistersTheDeviceOnEachStart() throws Exception {
		AppRun.backend("src/test/resources/backend");
		try {
			// Two starts, because the device token must be registered again on the second, not
			// only on the first.
			for (int start = 1; start <= 2; start++) {
				// Clearing the log keeps the first start's line from satisfying the second start's
				// wait.
				ShadowLog.clear();
				// A null name takes the Facebook button in AppRun.main.
				TFVDalteRixClientActivity main = AppRun.main(AppRun.splash(), null, null).get();
				// the app's log of the server's answer: the device's one token
				assertTrue("device token registered, start " + start, AppRun.waitFor(() -> ShadowLog.getLogsForTag("WWW").stream()
						.anyMatch(l -> l.msg.endsWith("HandleUserDeviceToken JSON: 1")), 40000));
				UserPreferences stored = new UserPreferences();
				stored.loadFromPreferences(main);
				assertFalse(stored.getUserId() == null || stored.getUserId().isEmpty());
				// No message dialog may still be showing; its texts become the failure message.
				for (Dialog shown : ShadowDialog.getShownDialogs())
					assertFalse(AppRun.texts(shown.getWindow().getDecorView()), shown instanceof CustomMessageDialog && shown.isShowing());
			}
		} finally {
			BackendServer.stop();
		}
	}

	@Test
	public void theMainScreenReopensTheKeptFacebookSession() {
		Robolectric.buildActivity(TFVLoginActivity.class, direct).setup();
		assertTrue(AppRun.waitFor(() -> Session.getActiveSession() != null && Session.getActiveSession().getState() == SessionState.OPENED, 30000));
		// Dropping the session in memory leaves only what was stored, which the main screen must
		// reopen on its own.
		Session.setActiveSession(null);
		Robolectric.buildActivity(TFVDalteRixClientActivity.class).setup();
		assertTrue(AppRun.waitFor(() -> Session.getActiveSession().getState() == SessionState.OPENED, 15000));
	}

	@Test
	public void offlineTheFacebookLoginOpensNoSession() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class, direct).setup().get();
		// A condition that never holds just idles the looper for about a second.
		AppRun.waitFor(() -> false, 500);
		assertNull(Session.getActiveSession());
		// Offline, the login screen stays open rather than finishing.
		assertFalse(login.isFinishing());
	}
}
