package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** Job 2: sign-in on the server's login page; the main screen's answer to a cancelled sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void startBackend() throws Exception {
		AppRun.backend("src/test/resources/backend");
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	@Test
	public void signingInOnTheLoginPageOpensTheFollowedCoachsWall() throws Exception {
		TFVDalteRixClientActivity main = AppRun.main(AppRun.mainIntent(), "fan", "fan1").get();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Training at six"), 20000));
		UserPreferences stored = new UserPreferences();
		stored.loadFromPreferences(main);
		assertEquals("F1", stored.getUserId());
		assertEquals("C1", stored.getDefaultFollowingCoachId());
	}

	@Test
	public void aWrongPasswordKeepsTheLoginPageOpenWithoutAUser() throws Exception {
		TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class).setup().get();
		String page = AppRun.loginPage(shadowOf(login.webView).getLastLoadedUrl(), "fan", "wrong");
		((JsCallbackBridge) shadowOf(login.webView).getJavascriptInterface("HTMLOUT")).doCallback(page);
		assertFalse(login.isFinishing());
		assertNull(((BaseApplication) login.getApplication()).getUser().getUserId());
	}

	@Test
	public void cancellingTheSignInClosesTheMainScreen() {
		ActivityController<TFVDalteRixClientActivity> main = Robolectric.buildActivity(TFVDalteRixClientActivity.class).setup();
		Intent login = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		assertEquals(TFVLoginActivity.class.getName(), login.getComponent().getClassName());
		shadowOf(main.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(main.get().isFinishing());
	}
}
