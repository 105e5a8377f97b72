/*
 * Checks the drawer's recent-activity rows against data dated relative to the day the test runs.
 * Setup copies the backend-k2 test data into a temporary folder. It moves the first game to today
 * and the first practice to yesterday, both at noon UTC, so they land in the three-day window on
 * any run date. Setup then starts a returning fan on that data and walks the app through the
 * calendar sync and a fresh season pick. Last, it waits until the static recentActivities list
 * holds exactly two entries with a practice among them. The tests then click a row found by the
 * kind of its entry.
 */
package com.dalterix.soccer.client.android.framework;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.model.ListItemType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The drawer's "Recent activity" rows hold the default season's games and practices of
 * three days around today (loader 92, from the coach's database); a game row opens the game, a
 * practice row meets the premium gate.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityJobTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private TFVDalteRixClientActivity main;
	private ListView menu;

	/** The test data with the first game today and the practice yesterday; the other games stay in October and November. */
	@Before
	public void startWithAGameToday() throws Exception {
		Path data = folder.getRoot().toPath(), source = new File("src/test/resources/backend-k2").toPath();
		// Files.walk visits a directory before its contents, so each directory is created before
		// files are copied into it. Copying a directory creates it empty. The source root is
		// skipped because the target folder already exists. The try closes the walk's open
		// directory handles.
		try (Stream<Path> files = Files.walk(source)) {
			for (Path p : (Iterable<Path>) files::iterator)
				if (!p.equals(source))
					Files.copy(p, data.resolve(source.relativize(p).toString()));
		}
		Path coach = data.resolve("coaches/C0001.json");
		JsonObject tables = JsonParser.parseString(new String(Files.readAllBytes(coach), StandardCharsets.UTF_8)).getAsJsonObject();
		// Digits and colons are not pattern letters, so every formatted value is the UTC day's
		// date followed by noon.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd 12:00:00", Locale.US);
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		tables.getAsJsonArray("Game").get(0).getAsJsonObject().addProperty("date", utc.format(new Date()));
		// 86400000 ms is 24 h, so this gives yesterday's UTC date at noon.
		tables.getAsJsonArray("Pratice").get(0).getAsJsonObject().addProperty("date", utc.format(new Date(System.currentTimeMillis() - 86400000L)));
		// The whole coach file is rewritten, with the changed dates, before the backend reads it.
		Files.write(coach, tables.toString().getBytes(StandardCharsets.UTF_8));

		// The list is static, so clearing it keeps a value left by an earlier test in the same JVM
		// from satisfying the wait below.
		TFVDalteRixClientActivity.recentActivities = null;
		main = FanSteps.returningFan(data.toString());
		menu = (ListView) main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
		// The start brings the coach's auxiliary tables only: the calendar brings the month's games and
		// practices; picking the season again (the coach row) then refreshes the drawer.
		assertTrue(AppRun.waitFor(() -> new TFVSeasonDbAdapter(main, "C0001").selectAll().size() == 2, 30000));
		FanSteps.tap(main, 110);
		assertTrue(AppRun.waitFor(() -> new TFVGameDbAdapter(main, "C0001").selectWhere("1 = 1").size() > 0, 30000));
		FanSteps.tap(main, 240);
		SeasonListFragment seasons = (SeasonListFragment) main.getSupportFragmentManager().findFragmentByTag("SEASON_LIST");
		assertTrue(AppRun.waitFor(() -> seasons.seasons != null && seasons.seasons.size() == 2, 30000));
		// Null views at position 0 pick the first season as a tap would. pendingSeasonId returning
		// to -1 marks that the pick has finished.
		seasons.onItemClick(null, null, 0, 0);
		assertTrue(AppRun.waitFor(() -> seasons.pendingSeasonId == -1, 40000));
		// Advancing the main looper's clock by 600 ms runs any delayed posts that refresh the
		// drawer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(AppRun.waitFor(() -> TFVDalteRixClientActivity.recentActivities != null
				&& TFVDalteRixClientActivity.recentActivities.size() == 2 && recentRow(TFVPratice.class) >= 0, 30000));
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	/** The menu row of the recent game or practice. */
	private int recentRow(Class<?> kind) {
		// Each recent-event row's dataIndex points into recentActivities. The method returns the
		// first row whose entry is of the given class, or -1 if none is.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			MenuItem item = (MenuItem) menu.getAdapter().getItem(i);
			if (item.type == ListItemType.OPTION_RECENT_EVENT && kind.isInstance(TFVDalteRixClientActivity.recentActivities.get(item.dataIndex)))
				return i;
		}
		return -1;
	}

	@Test
	public void theRecentGameRowOpensTheGame() {
		// The first entry must be the game with row id 1, which is the game moved to today.
		assertEquals(1, ((TFVGame) TFVDalteRixClientActivity.recentActivities.get(0)).getRowId());
		menu.performItemClick(null, recentRow(TFVGame.class), 0);
		assertTrue(AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("GAME_DETAIL") != null, 15000));
	}

	@Test
	public void theRecentPracticeRowAsksAFanWithoutPremiumToUpgrade() {
		menu.performItemClick(null, recentRow(TFVPratice.class), 0);
		// The condition is never true, so this just lets 300 ms pass for the tap to take effect.
		AppRun.waitFor(() -> false, 300);
		assertNotNull(main.confirmDialog);
		assertTrue(main.confirmDialog.isShowing());
		assertNull(main.getSupportFragmentManager().findFragmentByTag("PRACTICE_DETAIL"));
	}
}
