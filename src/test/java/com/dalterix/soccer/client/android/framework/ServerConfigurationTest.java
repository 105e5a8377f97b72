/*
 * Runs a first start against test data with one string replaced in one backend file, then reads
 * whether the app counts as logged in. startWith waits for the wall text first, so isLoggedIn is
 * read only after the start's server configuration has run.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The server configuration on the first start decides "logged in" from the server's
 * version against the app's (1.0 in the manifest) and from the user's pro level.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigurationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private BaseApplication startWith(String file, String text, String replacement) throws Exception {
		// dataWith copies the data into the temporary folder with the text replaced, and backend
		// serves that copy.
		AppRun.backend(AppRun.dataWith(folder.getRoot(), file, text, replacement));
		TFVDalteRixClientActivity main = AppRun.main(AppRun.mainIntent(), "fan", "fan1").get();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Training at six"), 40000));
		return (BaseApplication) main.getApplication();
	}

	@Test
	public void anOlderServerVersionCountsAsLoggedIn() throws Exception {
		BaseApplication app = startWith("settings.json", "v1.33", "v0.9");
		assertTrue(AppRun.waitFor(app::isLoggedIn, 30000));
	}

	@Test
	public void theSameServerVersionDoesNot() throws Exception {
		BaseApplication app = startWith("settings.json", "v1.33", "v1.0");
		// This polls for 3 s and requires isLoggedIn to stay false for the whole time, so it
		// always runs to its timeout.
		assertFalse(AppRun.waitFor(app::isLoggedIn, 3000));
	}

	@Test
	public void proLevelOneCountsAsLoggedInWhateverTheVersion() throws Exception {
		// This changes only the pro level and leaves the version as it is.
		BaseApplication app = startWith("users.json", "\"ProLevel\": 0", "\"ProLevel\": 1");
		assertTrue(AppRun.waitFor(app::isLoggedIn, 30000));
	}
}
