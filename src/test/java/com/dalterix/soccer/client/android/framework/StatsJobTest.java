/*
 * Checks the stats screens of the followed coach. Before each test the app starts, the stats entry
 * is opened, and the test waits until the player count shows, so every test begins on the loaded
 * hub. The chart test goes from month to day, then to one player, then to the whole season. It
 * picks Bruno by row id, not by list position. dayButton and find find a day's button inside the
 * calendar grid.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The stats hub (menu 130) of the followed coach, its charts by month, day, season and
 * player, the season stats and the field-zone event map.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsJobTest {
	TFVDalteRixClientActivity main;

	@Before
	public void start() throws Exception {
		main = K4App.start();
		K4App.menu(main, 130);
		// The hub's data loads asynchronously, so no test starts before the player count is on
		// screen.
		K4App.waitText(main, "Players (4)");
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	@Test
	public void subcategoryChartByMonthDaySeasonAndPlayer() throws Exception {
		String shown = K4App.waitText(main, "Players (4)");
		assertTrue(shown, shown.contains("Rafael Neves (#7)"));
		K4App.click(main, ViewIds.rl_n4c_stats_subcategory);
		assertTrue(K4App.top(main) instanceof StatsChartFragment);
		// The November practice: passing and pressing exercises
		K4App.click(main, ViewIds.iv_chart_prevMonth);
		shown = K4App.waitText(main, "Passing");
		assertTrue(shown, shown.contains("November (33)") && shown.contains("Pressing (15m"));
		// A day: the 10th held the practice, the 11th nothing
		dayButton(11).performClick();
		shown = K4App.waitText(main, "2026-11-11");
		assertTrue(shown, !shown.contains("Passing ("));
		dayButton(10).performClick();
		shown = K4App.waitText(main, "Passing (");
		assertTrue(shown, shown.contains("Passing (18m"));
		// One player, picked from the player list by the header button: Bruno did the passing
		// exercise only
		K4App.click(main, ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button);
		PlayerSelectFragment select = (PlayerSelectFragment) K4App.top(main);
		AppRun.waitFor(() -> select.players != null && select.players.size() == 4, 30000);
		int bruno = 0;
		// This searches for the player with row id 2. If there is none, the loop runs past the
		// list's end and throws an index error.
		while (select.players.get(bruno).getRowId() != 2)
			bruno++;
		select.listView.performItemClick(null, bruno, 0);
		AppRun.waitFor(() -> K4App.top(main) instanceof StatsChartFragment, 15000);
		shown = K4App.waitText(main, "Passing (");
		assertTrue(shown, shown.contains("Passing (18m - 100%)") && !shown.contains("Pressing ("));
		// The whole season, for that player
		K4App.click(main, ViewIds.iv_chart_whole_season);
		shown = K4App.waitText(main, "Passing (");
		assertTrue(shown, shown.contains("Subcategories season") && shown.contains("Passing (18m - 100%)") && !shown.contains("Pressing ("));
	}

	private android.view.View dayButton(int day) {
		android.widget.GridView grid = (android.widget.GridView) main.findViewById(ViewIds.gv_chart_calendar);
		// Grid child day - 1 holds that day, which requires the grid to start at day 1. If too few
		// children appear, find gets null and performClick fails on it.
		AppRun.waitFor(() -> grid.getChildCount() >= day, 9000);
		return find(grid.getChildAt(day - 1), android.widget.Button.class);
	}

	/**
	 * This searches depth-first and returns the first match, v itself included, or null when the
	 * tree has none.
	 */
	static <T> T find(android.view.View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	public void seasonStatsShowTheSeasonsFigures() throws Exception {
		// The screen shows the figures of the local DB query (loader 46) and of the server (52),
		// whichever comes last: with the games synced (as the calendar does) the two agree
		String now = DateUtils.formatNowUtc(true);
		// The sync runs first, so the local query and the server answer agree, whichever of the
		// two is shown last.
		assertNull(new ServerDataLoader(main, "GetCoachDataFromServerToFollower", "C0001", now, "2026-08-01 00:00:00", now, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES, -1, -1).loadInBackground().getException());
		K4App.click(main, ViewIds.rl_n4c_stats_general_stats);
		// The screen is read only once no loaders are running, so the figures are final.
		AppRun.waitFor(() -> K4App.top(main) instanceof SeasonStatsFragment && !K4App.top(main).getLoaderManager().hasRunningLoaders(), 30000);
		String shown = AppRun.texts(main.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Goals scored (2)") && shown.contains("Wins (1)") && shown.contains("2026/27"));
	}

	@Test
	public void fieldZoneMapShowsTheLastGamesEvents() throws Exception {
		K4App.click(main, ViewIds.rl_n4c_stats_events);
		// The event map is waited on by its date text, and the check then requires a home-team
		// foul among the events.
		String shown = K4App.waitText(main, "2026-11-15");
		assertTrue(shown, shown.contains("2026-11-15") && shown.contains("Foul (My team)"));
	}
}
