/*
 * Checks that the coach-data sync fills and prunes the local tables. Each sync runs one loader
 * call to completion on the test thread, and the tables are then read through the same
 * PracticeDataHelper queries the screens use. The first test runs five syncs of different update
 * types and counts rows per table; the second swaps the server's data and checks that a row gone
 * from it disappears locally.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.io.File;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The sync of the followed coach's data (GetCoachDataFromServerToFollower into
 * ServerDataSync.syncFollowedCoachData and the DB adapters), read back through the app's queries.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachDataSyncJobTest {
	static final String COACH = "C0001";

	@After
	public void stop() {
		BackendServer.stop();
	}

	/** One sync through the app's loader, with the arguments the screens give it. */
	private static void sync(TFVDalteRixClientActivity main, Object... params) {
		// loadInBackground is called directly, so the sync has finished when it returns; a
		// response carrying an exception fails the test.
		ServerResponse r = new ServerDataLoader(main, "GetCoachDataFromServerToFollower", params).loadInBackground();
		assertNull(r.getException());
	}

	@Test
	public void screenSyncsFillEveryTableTheScreensRead() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		String now = DateUtils.formatNowUtc(true);
		// The syncs fill different tables, so all five run before any count is asserted.
		sync(main, COACH, now, "2026-08-01 00:00:00", now, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES, -1, -1);
		sync(main, COACH, now, null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME, -1, 2);
		sync(main, COACH, now, null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PRACTICE, -1, -1, 1);
		sync(main, COACH, now, null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS, 3, -1, -1);
		sync(main, COACH, null, null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_GALLERY, -1, -1);
		// The expected counts are the rows the server's data holds for this coach, e.g. one season
		// with four players and three games.
		assertEquals(1, PracticeDataHelper.loadAllRecords(main, COACH, DatabaseTable.DBTable_Season, false, null).size());
		assertEquals(4, PracticeDataHelper.loadSeasonPlayers(main, COACH, 1).size());
		assertEquals(3, PracticeDataHelper.loadAllRecords(main, COACH, DatabaseTable.DBTable_Game, false, null).size());
		assertEquals(1, PracticeDataHelper.getGameEventsForGame(main, COACH, 2, true).size());
		assertEquals(1, PracticeDataHelper.loadAllRecords(main, COACH, DatabaseTable.DBTable_Pratice, false, null).size());
		assertEquals(2, PracticeDataHelper.getPracticeExercises(main, COACH, 1).size());
		assertEquals(2, PracticeDataHelper.loadAllRecords(main, COACH, DatabaseTable.DBTable_Exercise, false, null).size());
		assertEquals(1, PracticeDataHelper.loadAllRecords(main, COACH, DatabaseTable.DBTable_PlayerNotes, false, null).size());
		assertEquals(2, PracticeDataHelper.loadAllImages(main, COACH).size());
		// Passing and pressing were practised, shooting not
		assertEquals(2, PracticeDataHelper.getSubCategoryStats(main, COACH, "2026-08-01 00:00:00", "2027-06-30 23:59:59", null).size());
	}

	@Test
	public void rowsTheCoachNoLongerSharesAreDeleted() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		assertEquals(4, PracticeDataHelper.loadSeasonPlayers(main, COACH, 1).size());
		// The same server, now without player 4
		int port = new URL(System.getProperty("tfv.server.url")).getPort();
		// Stopping first frees the port for the new start.
		BackendServer.stop();
		BackendServer.start(new File("src/test/resources/backend-k4-trimmed"), port);
		// After this sync the local player list must match the trimmed data, not keep the old row.
		sync(main, COACH, DateUtils.formatNowUtc(true), null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR, -1, -1);
		assertEquals(3, PracticeDataHelper.loadSeasonPlayers(main, COACH, 1).size());
	}
}
