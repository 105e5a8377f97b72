/*
 * Opens the followed-coaches screen with the backend-k2 data, once the start's sync has built the
 * default coach's database and fetched the followed users' info. choose() taps a row and then an
 * option of the action sheet that the tap opens. Each test then waits for the server round trip to
 * show up both in the adapter and in the stored preferences. The backend stops after every test,
 * and one test stops it early to make the request fail.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.utils.CustomMessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Manage coaches lists the coaches the fan follows (coach.silva, the default, and
 * ana.costa); a row's sheet sets the default or stops following.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCoachesJobTest {
	private TFVDalteRixClientActivity main;
	private FollowedCoachesFragment coaches;

	@Before
	public void openManageCoaches() throws Exception {
		main = FanSteps.returningFan("src/test/resources/backend-k2");
		// the start's sync of the default coach made its database
		assertTrue(AppRun.waitFor(() -> main.getDatabasePath("dalterix_client_db_C0001.db").exists() && user().hasFollowedUserInfo(), 30000));
		FanSteps.tap(main, 170);
		coaches = (FollowedCoachesFragment) main.getSupportFragmentManager().findFragmentByTag("FOLLOWED_USERS_LIST");
		// The list is ready when both coaches are listed and no reload is pending, so taps hit the
		// final rows.
		assertTrue(AppRun.waitFor(() -> coaches.adapter.getCount() == 2 && !coaches.needsReload, 30000));
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private UserPreferences user() {
		return ((BaseApplication) main.getApplication()).getUser();
	}

	/** Taps the row, then the sheet's option (0 set default, 1 stop following). */
	private void choose(int row, int option) {
		// Adds the header count because performItemClick positions include the list's header
		// views.
		coaches.listView.performItemClick(null, row + coaches.listView.getHeaderViewsCount(), 0);
		// The option's view is found by using the hashCode of its entry in actionSheetOptions as
		// the view id.
		coaches.actionSheet.findViewById(coaches.actionSheetOptions.get(option).hashCode()).performClick();
	}

	@Test
	public void setDefaultMakesTheSecondCoachTheDefault() {
		assertEquals("ana.costa", coaches.adapter.getItem(1).getFollowedName());
		choose(1, 0);
		assertTrue(AppRun.waitFor(() -> "C0002".equals(user().getDefaultFollowingCoachId()), 40000));
		assertEquals("ana.costa", user().getDefaultFollowingCoachName());
	}

	@Test
	public void stopFollowingAnotherCoachRemovesItsRowAndKeepsTheDefault() {
		choose(1, 1);
		assertTrue(AppRun.waitFor(() -> coaches.adapter.getCount() == 1, 40000));
		assertEquals("C0001", coaches.adapter.getItem(0).getFollowedId());
		assertEquals("C0001", user().getDefaultFollowingCoachId());
		// One follow request stays active, the one for the default coach.
		assertEquals(1, user().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size());
	}

	@Test
	public void stopFollowingTheDefaultCoachMovesTheDefaultOnAndDeletesItsDatabase() {
		choose(0, 1);
		assertTrue(AppRun.waitFor(() -> coaches.adapter.getCount() == 1, 40000));
		assertEquals("C0002", user().getDefaultFollowingCoachId());
		// The default moves to the remaining coach, and the local database of the coach who is no
		// longer followed is deleted.
		assertFalse(main.getDatabasePath("dalterix_client_db_C0001.db").exists());
	}

	@Test
	public void aFailedStopFollowingKeepsTheRowAndTellsWhy() {
		// Stopping the backend first makes the stop-following request fail, so the row and the
		// default must both stay unchanged.
		BackendServer.stop();
		choose(1, 1);
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomMessageDialog, 30000));
		assertEquals(2, coaches.adapter.getCount());
		assertEquals("C0001", user().getDefaultFollowingCoachId());
	}
}
