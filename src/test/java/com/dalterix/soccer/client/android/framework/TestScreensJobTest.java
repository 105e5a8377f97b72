/*
 * Opens the developer test menu from the intent the main activity starts, then clicks each screen
 * button in turn and builds the activity each click starts. For three screens it waits until the
 * answer text contains a known fragment. Afterwards it drains the leftover started intents and
 * selects options item 1. That must yield a chooser whose inner send intent holds a file as long
 * as C0001's database.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.ui4test.TestActivity;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import backend.BackendServer;

/**
 * The developer test screens (menu code 190): each of TestActivity's buttons opens its
 * screen, and "Share Db" shares a copy of the followed coach's database. The server-configuration,
 * request-state and voting screens show the server's answer, decoded: the fan's configuration, his
 * request 46 in its new state (removed by him), and the refusal of a vote on his game 60, which
 * the sample doesn't hold.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreensJobTest {

	@After
	public void stop() {
		// Stops the static server that K4App.start leaves running.
		BackendServer.stop();
	}

	@Test
	public void testMenuOpensEachScreenAndSharesTheDb() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		K4App.menu(main, 190);
		// Robolectric records started activities instead of launching them; this pops the oldest
		// one.
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(TestActivity.class.getName(), open.getComponent().getClassName());
		// Built from the same intent, so the menu sees the same extras.
		TestActivity menu = Robolectric.buildActivity(TestActivity.class, open).setup().get();
		int[] buttons = {ViewIds.button_menu_test_in_app_billing, ViewIds.button_menu_test_json, ViewIds.button_menu_test_say_hello,
				ViewIds.button_menu_test_set_new_facebook_permitions, ViewIds.button_menu_test_voting, ViewIds.button_menu_test_set_req_state,
				ViewIds.button_menu_test_web_server_config};
		// Values are fragments of the answer, matched with contains; Map.of throws on a repeated
		// key.
		Map<Integer, String> answers = Map.of(ViewIds.button_menu_test_web_server_config, "Value: {\"uEx\":1,\"uId\":\"F0001\",\"uAl\":\"pedro\"",
				ViewIds.button_menu_test_set_req_state, "\"RequestState\":6", ViewIds.button_menu_test_voting, "Exception: There is no such game to vote on");
		for (int b : buttons) {
			menu.findViewById(b).performClick();
			Intent screen = shadowOf(menu).getNextStartedActivity();
			// Every button must start a screen in the ui4test package whose class name begins with
			// Test.
			assertTrue(screen.getComponent().getClassName().contains(".ui4test.Test"));
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
			Activity shown = Robolectric.buildActivity(type, screen).setup().get();
			// The condition never holds, so this only pauses up to 300 ms to let the screen's
			// first work run.
			AppRun.waitFor(() -> false, 300);
			assertTrue(type.getSimpleName(), !shown.isFinishing() || shown.getWindow() != null);
			if (answers.containsKey(b)) {
				TextView answer = shown.findViewById(ViewIds.tv_teste);
				// On failure the message shows the text as it stood.
				assertTrue(answer.getText() + "", AppRun.waitFor(() -> answer.getText().toString().contains(answers.get(b)), 15000));
			}
		}

		// Empties the recorded queue so that the next started intent can only come from the
		// options item.
		while (shadowOf(menu).getNextStartedActivity() != null)
			;
		menu.onOptionsItemSelected(new RoboMenuItem(1));
		// A one-element array lets the lambda store the intent, since a captured local must be
		// effectively final.
		Intent[] share = new Intent[1];
		AppRun.waitFor(() -> (share[0] = shadowOf(menu).getNextStartedActivity()) != null, 15000);
		assertEquals(share[0].toString(), Intent.ACTION_CHOOSER, share[0].getAction());
		Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
		File copy = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Only the sizes are compared, not the contents.
		assertTrue(copy + "", copy.length() > 0 && copy.length() == main.getDatabasePath("dalterix_client_db_C0001.db").length());
	}
}
