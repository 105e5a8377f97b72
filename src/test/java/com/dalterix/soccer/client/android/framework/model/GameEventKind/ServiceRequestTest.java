/*
 * Starts the backend from the backend-service resources on a free port before each test. It points
 * tfv.server.url at that port and stores a sign-in name and password in the shared preferences.
 * Each test then calls ServerDataLoader.loadInBackground directly, for both values of
 * tfv.test.user, and checks the ServerResponse's payload or exception. After each test the server
 * stops and the path property is cleared.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.TFVFollowedCoachDataFromServer;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.UserProfileSummary;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.io.File;
import java.net.ConnectException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Both SOAP paths of ServiceRequest (the hand-built POST and the SOAP client), run as the screens'
 * loader runs them, against the backend started on this machine with the data in
 * backend-service/: the fan F1 follows coach C1; coach C2's tables can't be read, so the server
 * answers his data with a SOAP fault.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {

	/**
	 * The preference file and key prefix that the sign-in setup writes under.
	 */
	private static final String PREFS = "com.dalterix.soccer.client.android.app_share_prefs";
	private static final String FIELD = "com.dalterix.soccer.client.android.share_prefs_field_";

	private Activity activity;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the server pick a free port; the port it returns builds the URL.
		int port = BackendServer.start(new File(getClass().getResource("/backend-service").toURI()), 0);
		System.setProperty("tfv.server.url", "http://127.0.0.1:" + port + "/");
		// A bare Activity is enough to serve as the loader's context.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// commit writes the preferences at once, before any call reads them.
		activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(FIELD + "registered_user_login_name", "fan")
				.putString(FIELD + "registered_user_login_pass", "fan123").commit();
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
		// Cleared so that the chosen path does not carry over into other tests in the same JVM.
		System.clearProperty("tfv.test.user");
	}

	/** The call as ServerDataLoader makes it: the test-user setting picks the SOAP client. */
	private ServerResponse call(boolean soapClient, String method, Object... params) {
		System.setProperty("tfv.test.user", String.valueOf(soapClient));
		// Called directly, the loader runs on the test thread with no LoaderManager involved.
		return new ServerDataLoader(activity, method, params).loadInBackground();
	}

	private ServerResponse coachData(boolean soapClient, String coachId) {
		// The same timestamp fills all three date arguments.
		String now = DateUtils.formatNowUtc(true);
		return call(soapClient, "GetCoachDataFromServerToFollower", coachId, now, now, now,
				UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES, -1, -1);
	}

	@Test
	public void bothPathsReturnTheParsedPayload() {
		// The hand-built POST path runs first, then the SOAP client.
		for (boolean soapClient : new boolean[] {false, true}) {
			ServerResponse hello = call(soapClient, "SayHello");
			assertNull(hello.getException());
			// String.valueOf turns a null payload into "null", so the check fails instead of
			// throwing.
			assertTrue(String.valueOf(hello.getPayload()).contains("Pedro Reis"));
			ServerResponse config = call(soapClient, "WebServerServicesConfiguration");
			assertEquals("F1", ((UserProfileSummary) config.getPayload()).getUserId());
			ServerResponse data = coachData(soapClient, "C1");
			assertNull(data.getException());
			assertEquals("C1", ((TFVFollowedCoachDataFromServer) data.getPayload()).getFollowedCoachId());
		}
	}

	@Test
	public void refusalFaultAndUnreachableServerComeBackAsTheException() {
		for (boolean soapClient : new boolean[] {false, true}) {
			// C9 must come back as a ServiceTimeoutException, while C2's fault may surface as any
			// exception.
			assertTrue(coachData(soapClient, "C9").getException() instanceof ServiceTimeoutException);
			assertNotNull(coachData(soapClient, "C2").getException());
		}
		// With the server stopped, nothing listens on the port, so both paths must report a
		// ConnectException.
		BackendServer.stop();
		for (boolean soapClient : new boolean[] {false, true}) {
			assertTrue(call(soapClient, "SayHello").getException() instanceof ConnectException);
		}
	}
}
