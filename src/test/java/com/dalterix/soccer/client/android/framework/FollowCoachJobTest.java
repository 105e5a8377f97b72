/*
 * Each test starts from a signed-in fan with two existing follow requests and reads the request
 * count from the app's user object to see whether a new request was recorded. openWay walks the
 * menu, the list's "+" button and the choice dialog to one of three screens, which the tests fill
 * and act on; every check polls with waitFor because sending and list loading run on loaders.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The fan (following coach.silva and ana.costa) asks to follow another coach from Manage
 * coaches' "+": by alias, or from the certified or featured list (marta.reis is both).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowCoachJobTest {
	private TFVDalteRixClientActivity main;

	@Before
	public void signIn() throws Exception {
		main = FanSteps.returningFan("src/test/resources/backend-k2");
		// Two is the request count of the sample data; waiting for it means the app has loaded
		// them before any test acts.
		assertTrue(AppRun.waitFor(() -> requests() == 2, 30000));
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private UserPreferences user() {
		return ((BaseApplication) main.getApplication()).getUser();
	}

	private int requests() {
		// Zero when the requests or their list are not loaded yet.
		return user().getAssocToUserRequest() == null || user().getAssocToUserRequest().getServerUserRequestsList() == null ? 0
				: user().getAssocToUserRequest().getServerUserRequestsList().size();
	}

	/** Manage coaches, "+", then the way to follow (0 alias, 1 certified, 2 featured). */
	private Fragment openWay(int way, String tag) {
		FanSteps.tap(main, 170);
		// the list's own fetch of the requests, which would overwrite a later send's, has to be back first
		AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("FOLLOWED_USERS_LIST") != null
				&& !main.getSupportFragmentManager().findFragmentByTag("FOLLOWED_USERS_LIST").getLoaderManager().hasRunningLoaders(), 30000);
		main.findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button).performClick();
		// The dialog's buttons have the hashCode of their entry in buttonsAddUser as id, so the
		// index picks the way.
		ShadowDialog.getLatestDialog().findViewById(main.buttonsAddUser.get(way).hashCode()).performClick();
		AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null, 15000);
		return main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private String latestDialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null ? "" : AppRun.texts(d.getWindow().getDecorView());
	}

	private FollowingAliasFragment sendByAlias(String alias, String message) {
		FollowingAliasFragment screen = (FollowingAliasFragment) openWay(0, "SEND_FOLLOWING_ALIAS");
		screen.aliasInput.setText(alias);
		screen.messageInput.setText(message);
		// Sending runs asynchronously; the callers wait for its outcome.
		main.findViewById(ViewIds.btn_send_following_alias).performClick();
		return screen;
	}

	@Test
	public void byAliasTheRequestIsSentAndTheScreenClosesKeepingTheDefaultCoach() {
		sendByAlias("marta.reis", "Pedro, father of #7");
		assertTrue(AppRun.waitFor(() -> requests() == 3
				&& main.getSupportFragmentManager().findFragmentByTag("SEND_FOLLOWING_ALIAS") == null, 20000));
		assertEquals("C0001", user().getDefaultFollowingCoachId());
	}

	@Test
	public void withoutAMessageTheFanIsAskedFirstAndYesSends() {
		FollowingAliasFragment screen = sendByAlias("marta.reis", "");
		// With an empty message nothing is sent yet; the choice dialog asks first.
		assertTrue(screen.choiceDialog.isShowing());
		// About 600 ms of idling with the count still at two shows that no request left before the
		// answer.
		AppRun.waitFor(() -> false, 300);
		assertEquals(2, requests());
		screen.choiceDialog.findViewById(ViewIds.btn_tfv_choise_dialog_yes).performClick();
		assertTrue(AppRun.waitFor(() -> requests() == 3, 40000));
	}

	@Test
	public void anUnknownAliasShowsTheServersRefusalAndKeepsTheScreen() {
		FollowingAliasFragment screen = sendByAlias("nobody.here", "Hello");
		assertTrue(AppRun.waitFor(() -> latestDialogText().contains("no such coach"), 30000));
		// The refused alias leaves the screen in place for another try.
		assertTrue(screen.isAdded());
		assertEquals(2, requests());
	}

	@Test
	public void theCertifiedListLeavesOutFollowedCoachesAndFollowingRemovesTheRow() {
		FollowCoachListFragment list = (FollowCoachListFragment) openWay(1, "N4C_USERS_LIST");
		// Only one certified coach isn't followed yet, so the list has a single row.
		assertTrue(AppRun.waitFor(() -> list.adapter.getCount() == 1, 30000));
		assertEquals("C0003", ((TFVN4CServerUser) list.adapter.getItem(0)).getUserId());
		// Position getHeaderViewsCount is the first data row, past any header views.
		list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
		// The action dialog's buttons use the hashCode of their label as id.
		list.actionDialog.findViewById(main.getString(StringResourceIds.MISC_StartFollowing_V5).hashCode()).performClick();
		// Following removes the row, leaving the list empty, and records a third request.
		assertTrue(AppRun.waitFor(() -> list.adapter.getCount() == 0, 40000));
		assertEquals(3, requests());
	}

	@Test
	public void theFeaturedListAsksForTheFeaturedCoaches() {
		FollowCoachListFragment list = (FollowCoachListFragment) openWay(2, "N4C_USERS_LIST");
		assertTrue(AppRun.waitFor(() -> list.adapter.getCount() == 1, 30000));
		assertEquals("marta.reis", ((TFVN4CServerUser) list.adapter.getItem(0)).getUserAlias());
	}
}
