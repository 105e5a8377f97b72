/*
 * Opens one practice's detail screen straight from a fragment transaction, checks what it shows,
 * then follows it to its exercise list and into the first exercise. The test first runs the games
 * and practices sync by hand so the practice row exists in the followed coach's local database. It
 * then reads that row back and hands it to PracticeDetailFragment2.newInstance. This skips the
 * drawer's recent-activity row, which the premium gate would stop. After that the checks only wait
 * on screen text and list counts, so each step depends on the one before having drawn its views.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * A practice and its exercises (PracticeDetailFragment2, PracticeDetailFragment,
 * ExerciseDetailFragment), opened by the transaction the recent activity row makes; the row itself
 * is behind the premium gate, which stays in force for the unpaid fan.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobTest {

	@After
	public void stop() {
		BackendServer.stop();
	}

	@Test
	public void practiceShowsItsTimesAndOpensItsExercises() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		// The coach id comes from the signed-in user's default followed coach, so the sync and the
		// database query below read and write the same per-coach data.
		String coach = ((BaseApplication) main.getApplication()).getUser().getDefaultFollowingCoachId();
		// The games and practices sync (calendar, recent activity) brings the practice into the DB
		String now = DateUtils.formatNowUtc(true);
		// loadInBackground is called on the test thread, so the sync has finished before the next
		// line runs. The only check that it worked is that the result carries no exception.
		assertNull(new ServerDataLoader(main, "GetCoachDataFromServerToFollower", coach, now, "2026-08-01 00:00:00", now, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES, -1, -1).loadInBackground().getException());
		// get(0) takes the first practice record. If the sync brought none, the test fails here
		// with an index error, not later on screen.
		TFVPratice practice = (TFVPratice) PracticeDataHelper.loadAllRecords(main, coach, DatabaseTable.DBTable_Pratice, false, null).get(0);
		// Enter animations are 0, and the right-hand animations apply on pop. The fragment
		// replaces the content container under the tag PRACTICE_DETAIL and goes on the back stack.
		main.getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out)
				.replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PracticeDetailFragment2.newInstance(coach, practice), "PRACTICE_DETAIL").addToBackStack(null).commit();
		// The practice is synced from the server (its own sync) and shown with its times and label
		String shown = K4App.waitText(main, "33");
		// The assertion message is the whole screen text, so a failure prints what was actually
		// shown.
		assertTrue(shown, shown.contains("Tuesday practice") && shown.contains("2026-11-10 18:00") && shown.contains("Passing and pressing") && shown.contains("Technical"));
		assertTrue(shown, shown.contains("33") && shown.contains("35"));

		K4App.click(main, ViewIds.tfv_nd_n4c_sm_menu_extra_option_right);
		ListView exercises = (ListView) main.findViewById(ViewIds.lv_n4c_exercises_list);
		// The adapter is set asynchronously, so the count is polled for up to 30 s. waitFor's
		// result is ignored, and the assertEquals below is what fails if two rows never appear.
		AppRun.waitFor(() -> exercises.getAdapter() != null && exercises.getAdapter().getCount() == 2, 30000);
		assertEquals(2, exercises.getAdapter().getCount());
		// A null view at position 0 with id 0 clicks the first exercise row as a tap would.
		exercises.performItemClick(null, 0, 0);
		AppRun.waitFor(() -> K4App.top(main) instanceof ExerciseDetailFragment, 15000);
		shown = K4App.waitText(main, "Passing square");
		assertTrue(shown, shown.contains("Passing square") && shown.contains("Passing speed") && shown.contains("20"));
	}
}
