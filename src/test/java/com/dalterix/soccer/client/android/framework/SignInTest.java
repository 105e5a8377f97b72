/*
 * Covers sign-in and sign-out against a backend started from the test resources before each test
 * and stopped after it. The sign-in tests use the main screen or TFVLoginActivity. Login
 * activities are fed the page text straight into the object registered under HTMLOUT, so no script
 * runs in the WebView. The sign-out test waits for the start's sync to settle. It then opens
 * settings and confirms the logout, and checks that the coach's database, the stored user and the
 * Facebook session are gone before the main screen is started again.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.UserRegistryType;
import com.facebook.Session;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Sign-in on the server's login page, and sign-out from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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
		assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Training at six"), 40000));
		UserPreferences stored = new UserPreferences();
		// Preferences are reloaded on every poll, because the default coach may be written after
		// the wall text appears.
		assertTrue(AppRun.waitFor(() -> {
			stored.loadFromPreferences(main);
			return "C1".equals(stored.getDefaultFollowingCoachId());
		}, 10000));
		// The user id is stored along with the coach.
		assertEquals("F1", stored.getUserId());
	}

	@Test
	public void signingOutFromSettingsWipesTheUserAndTheCoachsDatabase() throws Exception {
		// a returning fan: a first start can miss its default coach when the start loaders answer in another order
		FanSteps.returningWithDefaultCoach("C1", "coach.one");
		TFVDalteRixClientActivity main = AppRun.main(AppRun.mainIntent(), "fan", "fan1").get();
		// The coach's database file carries the coach id, so it is this file that sign-out must
		// delete.
		File db = main.getDatabasePath("dalterix_client_db_C1.db");
		UserPreferences user = ((BaseApplication) main.getApplication()).getUser();
		// the start's sync, which writes the coach's database and ends by setting his season, is over
		assertTrue(AppRun.waitFor(() -> db.exists() && user.getDefaultFollowingCoachSeasonId() > 0 && !main.getSupportFragmentManager()
				.findFragmentByTag("N4C_USER_WALL_MESSAGES_LIST").getLoaderManager().hasRunningLoaders(), 40000));
		ListView menu = (ListView) main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
		// The settings row is found by its sort order, not its position, so the drawer's layout
		// can change without breaking the test.
		for (int i = 0; i < menu.getCount(); i++)
			if (((MenuItem) menu.getItemAtPosition(i)).sortOrder == 210)
				menu.performItemClick(null, i, i);
		// One second of main-looper time lets the settings fragment's transaction complete before
		// its button is looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		main.findViewById(ViewIds.btn_n4c_settings_facebook_login_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_tfv_choise_dialog_yes).performClick();
		// Deletion and user reset happen asynchronously, so both are polled together.
		assertTrue(AppRun.waitFor(() -> !db.exists() && !((BaseApplication) main.getApplication()).hasValidUser(), 40000));
		UserPreferences stored = new UserPreferences();
		stored.loadFromPreferences(main);
		assertNull(stored.getUserId());
		// The fan signed in with Facebook too, so its session closes as well.
		assertNull(Session.getActiveSession());
		// Then the app starts over at the main screen.
		assertTrue(AppRun.waitFor(() -> {
			// Each poll takes one started intent, and the loop ends on the first restart of the
			// main screen with CLEAR_TOP set.
			Intent next = shadowOf(main).getNextStartedActivity();
			return next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
					&& TFVDalteRixClientActivity.class.getName().equals(next.getComponent().getClassName());
		}, 5000));
	}

	@Test
	public void withoutARegistryTypeTheFacebookIdDecidesIt() throws Exception {
		// This test needs different user data, so it replaces the backend started before it.
		BackendServer.stop();
		// The user's registry type is set to 0.
		AppRun.backend(AppRun.dataWith(folder.getRoot(), "users.json", "\"RegType\": 3", "\"RegType\": 0"));
		TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class).setup().get();
		String page = AppRun.loginPage(shadowOf(login.webView).getLastLoadedUrl(), "fan", "fan1");
		((JsCallbackBridge) shadowOf(login.webView).getJavascriptInterface("HTMLOUT")).doCallback(page);
		// Finishing the login activity is the sign that the login was accepted.
		assertTrue(login.isFinishing());
		assertEquals(UserRegistryType.N4CServerUserRegestryType_FacebookAndServerRegistry,
				((BaseApplication) login.getApplication()).getUser().getRegisteredType());
	}

	@Test
	public void aWrongPasswordKeepsTheLoginPageOpenWithoutAUser() throws Exception {
		TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class).setup().get();
		String page = AppRun.loginPage(shadowOf(login.webView).getLastLoadedUrl(), "fan", "wrong");
		((JsCallbackBridge) shadowOf(login.webView).getJavascriptInterface("HTMLOUT")).doCallback(page);
		// After a failed login the activity stays open and the application holds no user id.
		assertFalse(login.isFinishing());
		assertNull(((BaseApplication) login.getApplication()).getUser().getUserId());
	}

	@Test
	public void cancellingTheSignInClosesTheMainScreen() {
		ActivityController<TFVDalteRixClientActivity> main = Robolectric.buildActivity(TFVDalteRixClientActivity.class).setup();
		// With no user, setup starts the login activity for a result. The test takes that request
		// and answers it with a cancel.
		Intent login = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		assertEquals(TFVLoginActivity.class.getName(), login.getComponent().getClassName());
		shadowOf(main.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(main.get().isFinishing());
	}
}
