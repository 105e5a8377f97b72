/*
 * Drives season switching in the signed-in app against the local backend. Each test opens the
 * season list, clicks a row by season name, and waits until the fragment's pendingSeasonId is back
 * to -1. It then checks the default coach and season stored in the user's preferences. signIn runs
 * before every test, so each one starts with C0001's two synced seasons in place.
 */
package com.dalterix.soccer.client.android.framework;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The left menu's coach row opens the seasons of the followed coaches; tapping one makes
 * its coach and season the default, and the list closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchSeasonJobTest {
	/**
	 * The activity from signIn, replaced before each test and read by every helper.
	 */
	private TFVDalteRixClientActivity main;

	@Before
	public void signIn() throws Exception {
		main = FanSteps.returningFan("src/test/resources/backend-k2");
		// the start's sync brings the default coach's two seasons
		assertTrue(AppRun.waitFor(() -> main.getDatabasePath("dalterix_client_db_C0001.db").exists()
				&& new TFVSeasonDbAdapter(main, "C0001").selectAll().size() == 2, 30000));
	}

	@After
	public void stopBackend() {
		// The server is held in a static field, so it would keep running into the next test unless
		// it is stopped here.
		BackendServer.stop();
	}

	private UserPreferences user() {
		// Read anew on each call, so every assertion sees the preferences as they stand after the
		// switch.
		return ((BaseApplication) main.getApplication()).getUser();
	}

	private SeasonListFragment openSeasons() {
		FanSteps.tap(main, 240);
		// Looked up right after the tap, so the tap must already have added the fragment; a null
		// here makes the wait below fail with an exception.
		SeasonListFragment list = (SeasonListFragment) main.getSupportFragmentManager().findFragmentByTag("SEASON_LIST");
		assertTrue(AppRun.waitFor(() -> list.seasons != null, 30000));
		return list;
	}

	private int row(SeasonListFragment list, String seasonName) {
		for (int i = 0; i < list.seasons.size(); i++)
			if (((TFVSeason) list.seasons.get(i)[1]).getName().equals(seasonName))
				return i;
		// A missing season fails the test and names it.
		throw new AssertionError("no season " + seasonName);
	}

	@Test
	public void anotherSeasonOfTheCoachBecomesTheDefaultAndTheListCloses() {
		SeasonListFragment list = openSeasons();
		// Only the position is given, with no header offset added; the parent and view are null.
		list.onItemClick(null, null, row(list, "2025/26"), 0);
		assertTrue(AppRun.waitFor(() -> list.pendingSeasonId == -1, 40000));
		// The backend-k2 data gives 2025/26 the id 2.
		assertEquals(2, user().getDefaultFollowingCoachSeasonId());
		assertEquals("C0001", user().getDefaultFollowingCoachId());
		// Advances the main looper 600 ms so that tasks posted with a delay, such as closing the
		// list, run before the lookup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertNull(main.getSupportFragmentManager().findFragmentByTag("SEASON_LIST"));
	}

	@Test
	public void aSeasonOfAnotherSyncedCoachSwitchesTheCoach() {
		// ana.costa's data comes in when Manage coaches makes her the default
		FanSteps.tap(main, 170);
		FollowedCoachesFragment coaches = (FollowedCoachesFragment) main.getSupportFragmentManager().findFragmentByTag("FOLLOWED_USERS_LIST");
		assertTrue(AppRun.waitFor(() -> coaches.adapter.getCount() == 2 && !coaches.needsReload, 30000));
		// Item 1 is the second coach; performItemClick counts header rows, so their number is
		// added.
		coaches.listView.performItemClick(null, 1 + coaches.listView.getHeaderViewsCount(), 0);
		// The action sheet's option views use the option's hashCode as their id.
		coaches.actionSheet.findViewById(coaches.actionSheetOptions.get(0).hashCode()).performClick();
		assertTrue(AppRun.waitFor(() -> "C0002".equals(user().getDefaultFollowingCoachId())
				&& new TFVSeasonDbAdapter(main, "C0002").selectAll().size() == 1, 20000));
		SeasonListFragment list = openSeasons();
		// Three rows: C0001's two seasons plus C0002's one.
		assertEquals(3, list.seasons.size());
		list.onItemClick(null, null, row(list, "2026/27"), 0);
		assertTrue(AppRun.waitFor(() -> list.pendingSeasonId == -1, 40000));
		// 2026/27 belongs to C0001, so the default coach switches back from C0002, with season id
		// 1.
		assertEquals("C0001", user().getDefaultFollowingCoachId());
		assertEquals(1, user().getDefaultFollowingCoachSeasonId());
	}
}
