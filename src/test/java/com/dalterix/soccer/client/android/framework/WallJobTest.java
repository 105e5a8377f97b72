/*
 * Signs a fan in against the backend-k2 data and works the wall fragment directly through its
 * adapter, messageGroups, onLoadMore, onRefresh and row dialog. openTheWall waits for a first page
 * of 10 with no loader running, so every test starts from one settled page. Later steps wait on
 * the adapter's count. Messages come newest first: "Coach news 12" on top and "Coach news 1" last
 * of the twelve.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The followed coach's wall from the backend (12 coach messages, pages of 10), load more,
 * pull to refresh, like and unlike from a row's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WallJobTest {
	private TFVDalteRixClientActivity main;
	/**
	 * The coaches' wall fragment found at sign-in; the tab test replaces what is shown but keeps
	 * this reference.
	 */
	private UserWallListFragment wall;

	@Before
	public void openTheWall() throws Exception {
		AppRun.backend("src/test/resources/backend-k2");
		main = AppRun.main(AppRun.splash(), "fan", "fan123").get();
		wall = (UserWallListFragment) main.getSupportFragmentManager().findFragmentByTag("N4C_USER_WALL_MESSAGES_LIST");
		// the start's loaders refresh the wall more than once; a page loaded before the last refresh would be dropped
		assertTrue("first page", AppRun.waitFor(() -> wall.adapter.getCount() == 10 && !wall.getLoaderManager().hasRunningLoaders(), 40000));
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private String text(int position) {
		// Positions are adapter positions, without the list's header rows.
		return ((TFVN4CUserWallMessage) wall.adapter.getItem(position)).getWallMessage();
	}

	private TFVN4CUserWallMessage item(int position) {
		return (TFVN4CUserWallMessage) wall.adapter.getItem(position);
	}

	@Test
	public void loadMoreAppendsTheNextPageAndRefreshKeepsOnlyTheFirst() {
		assertEquals("Coach news 12", text(0));
		wall.onLoadMore();
		// Twelve rows: the first page of 10 plus the remaining 2.
		assertTrue(AppRun.waitFor(() -> wall.adapter.getCount() == 12, 30000));
		// Each loaded page is kept as its own group.
		assertEquals(2, wall.messageGroups.size());
		assertEquals("Coach news 1", text(11));
		wall.onRefresh();
		// A refresh drops the second page, leaving one group of 10.
		assertTrue(AppRun.waitFor(() -> wall.adapter.getCount() == 10, 30000));
		assertEquals(1, wall.messageGroups.size());
	}

	@Test
	public void likeThenUnlikeOnTheSecondPageReloadsOnlyThatPage() {
		wall.onLoadMore();
		assertTrue(AppRun.waitFor(() -> wall.adapter.getCount() == 12, 30000));
		// Row 10 is the first message of the second page; option 0 likes it.
		choose(10, 0);
		assertTrue("liked", AppRun.waitFor(() -> item(10).getExternalNumberOfLikes() == 1, 30000));
		// The count stays at 12 and row 10 keeps its message (12 − 10 gives "Coach news 2"), so
		// the page was reloaded in place.
		assertEquals(12, wall.adapter.getCount());
		assertEquals("Coach news 2", text(10));
		choose(10, 1);
		assertTrue("unliked", AppRun.waitFor(() -> item(10).getExternalNumberOfUnLikes() == 1, 30000));
		assertEquals(0, item(10).getExternalNumberOfLikes());
		// The first page is left untouched by both reloads.
		assertEquals("Coach news 12", text(0));
	}

	@Test
	public void aFailedRefreshKeepsTheShownPages() {
		// Stopped first, so the refresh cannot reach the server.
		BackendServer.stop();
		wall.onRefresh();
		// The condition never holds, so this is a 1.5 s pause for the refresh to fail; the 10
		// shown rows must remain.
		AppRun.waitFor(() -> false, 1500);
		assertEquals(10, wall.adapter.getCount());
	}

	@Test
	public void theNewsAndCoachesTabsEachShowTheirMessagesAndManageCoachesStillOpensFromThere() {
		main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right).performClick();
		// This wait's result is not asserted; the next line checks the single news message.
		AppRun.waitFor(() -> shown() != wall && shown().adapter.getCount() == 1, 30000);
		assertEquals("Goalkeeper clinic on Saturday.", ((TFVN4CUserWallMessage) shown().adapter.getItem(0)).getWallMessage());
		// Kept so that the next wait can tell a newly shown fragment from this one.
		UserWallListFragment news = shown();
		main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_left).performClick();
		assertTrue("coaches again", AppRun.waitFor(() -> shown() != news && shown().adapter.getCount() == 10, 30000));
		assertEquals("Coach news 12", ((TFVN4CUserWallMessage) shown().adapter.getItem(0)).getWallMessage());
		UserWallListFragment coaches = shown();
		main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right).performClick();
		assertTrue("news again", AppRun.waitFor(() -> shown() != coaches && shown().adapter.getCount() == 1, 30000));
		FanSteps.tap(main, 170);
		// The tap must put FollowedCoachesFragment into the content area; instanceof is used
		// because shown() would throw on the cast.
		assertTrue(AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout) instanceof FollowedCoachesFragment, 15000));
		// its requests, and the default coach's sync they start, end before the backend stops
		Fragment manage = main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout);
		assertTrue(AppRun.waitFor(() -> !manage.getLoaderManager().hasRunningLoaders(), 40000));
	}

	private UserWallListFragment shown() {
		// Casts whatever fills the content area, so it throws ClassCastException once another
		// fragment type is shown there.
		return (UserWallListFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout);
	}

	/** Taps the row, then the dialog's option (0 like, 1 unlike). */
	private void choose(int position, int option) {
		// Adds the header row count because performItemClick takes list positions, while position
		// is an adapter position.
		wall.listView.performItemClick(null, position + wall.listView.getHeaderViewsCount(), 0);
		// The latest dialog is the one the row click just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Option views use the menu item's hashCode as their id.
		dialog.findViewById(wall.menuItems.get(option).hashCode()).performClick();
	}
}
