/*
 * Starts the app against the backend-k4 data as a returning fan and returns only once the start's
 * sync has put the followed coach's rows into the local database. Other tests then drive screens
 * through menu(), which taps a drawer row or posts straight to the activity's handler for gated
 * entries, and through click() and waitText(). The controller from the last start is kept so that
 * tests can pause or stop the activity.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;

import java.lang.reflect.Field;

import org.robolectric.android.controller.ActivityController;

/**
 * Test helper for the stats, practice, gallery, housekeeping, settings, premium and test screen
 * jobs: the app started against the backend stand-in with src/test/resources/backend-k4, signed in
 * as the sample fan, whose followed coach's data the app synced; menu entries sent to the app's
 * MainMenuHandler.
 */
final class K4App {
	static final String DATA = "src/test/resources/backend-k4";

	/** The main activity's controller of the last start. */
	static ActivityController<TFVDalteRixClientActivity> controller;

	private K4App() {
	}

	/** Starts the backend and the app through the splash and sign-in to the wall of the followed coach. */
	static TFVDalteRixClientActivity start() throws Exception {
		// The activity keeps its first instance in a static field, which outlives a test's application
		Field instance = TFVDalteRixClientActivity.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppRun.backend(DATA);
		// A returning fan, who chose the coach on an earlier run
		FanSteps.returningWithDefaultCoach("C0001", "coach.silva");
		controller = AppRun.main(AppRun.splash(), "fan", "fan123");
		TFVDalteRixClientActivity main = controller.get();
		waitText(main, "Practice on Tuesday");
		BaseApplication app = (BaseApplication) main.getApplication();
		// the coach, and his settings (what he lets followers open), fetched for the followed list
		AppRun.waitFor(() -> "C0001".equals(app.getUser().getDefaultFollowingCoachId()) && app.getUser().getFollowedUsersInfo() != null
				&& app.getUser().getFollowedUsersInfo().getUserInfo("C0001") != null, 30000);
		// The start's own sync of the coach's tables (seasons, players, ...) into the local DB
		AppRun.waitFor(() -> players(main) == 4 && seasons(main) == 1, 30000);
		return main;
	}

	static int seasons(TFVDalteRixClientActivity main) {
		try {
			return new TFVSeasonDbAdapter(main, "C0001").selectAll().size();
		} catch (Exception e) {
			return -1;
		}
	}

	static int players(TFVDalteRixClientActivity main) {
		try {
			return new TFVPlayerDbAdapter(main, "C0001").selectAllFromChoach("C0001").size();
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Opens the menu entry: the drawer row (FanSteps.tap), or for an entry behind the premium gate
	 * the message the row sends to the activity's MainMenuHandler once past the gate.
	 */
	static void menu(TFVDalteRixClientActivity main, int what) throws Exception {
		// 120 and 130 are behind the premium gate; 190 (the test screens) has no row
		if (what != 120 && what != 130 && what != 190) {
			FanSteps.tap(main, what);
			return;
		}
		Field f = TFVDalteRixClientActivity.class.getDeclaredField("menuHandler");
		f.setAccessible(true);
		((Handler) f.get(main)).sendEmptyMessage(what);
		// Idles 200 ms so that the handler's transaction runs, because the condition never becomes
		// true.
		AppRun.waitFor(() -> false, 200);
	}

	/** The fragment in the main activity's content frame. */
	static Fragment top(TFVDalteRixClientActivity main) {
		return main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout);
	}

	/** Idles until the window shows the text (10 s at most); returns what it shows. */
	static String waitText(TFVDalteRixClientActivity main, String text) {
		View window = main.getWindow().getDecorView();
		// The wait is 30000 ms. The text is read again afterwards, whether or not it appeared, so
		// callers get what the window shows and can check it themselves.
		AppRun.waitFor(() -> AppRun.texts(window).contains(text), 30000);
		return AppRun.texts(window);
	}

	static void click(TFVDalteRixClientActivity main, int viewId) {
		main.findViewById(viewId).performClick();
		// Gives the click's posted work 200 ms of idling to run.
		AppRun.waitFor(() -> false, 200);
	}
}
