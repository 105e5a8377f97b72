/*
 * Drives the game screens through the real app against a local backend loaded from
 * src/test/resources/backend-games. Each test starts in start(), which can rewrite one data file
 * for its own test, then signs in and waits until the followed coach's sync has finished. The
 * helpers work in a chain. menu() and calendarAt() open screens, and tapRow() and gameDetails()
 * open a game. gameDetails() returns only after the details' loaders and votes are ready, so every
 * later assertion reads settled data. Every check polls the window's text with AppRun.waitFor,
 * because the syncs run asynchronously and only finish as the main looper is idled.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Calendar;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The calendar, a game's details, its events and substitutions, the man-of-the-match vote and the
 * players, run from the app's start against the backend stand-in (src/test/resources/backend-games:
 * the sample with the fan at pro level 1, so the server grants the session the events need).
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	/**
	 * Read from the clock when the class loads, so the rewritten game date in
	 * aGameNotYetPlayedIsNotOpenForVotes is always in the future on the day the tests run, and the
	 * calendar needs forward steps to reach it.
	 */
	static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	TFVDalteRixClientActivity main;

	/**
	 * The temporary root holds the copy of the data that AppRun.dataWith rewrites, and JUnit
	 * deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	@Rule
	public TestName test = new TestName();

	@Before
	public void start() throws Exception {
		// The default data is shared by all tests. Only the two tests named below get a rewritten
		// copy in the temporary folder.
		String data = "src/test/resources/backend-games";
		// the fan at pro level 0: the server grants him no session
		if (test.getMethodName().equals("eventsAreBehindTheGateWithoutASession"))
			data = AppRun.dataWith(data, folder.getRoot(), "users.json", "\"ProLevel\": 1", "\"ProLevel\": 0");
		// the game not yet played is on 10 January of next year (the season runs on to 2099)
		if (test.getMethodName().equals("aGameNotYetPlayedIsNotOpenForVotes"))
			data = AppRun.dataWith(data, folder.getRoot(), "C0001.json", "2027-01-10", NEXT_YEAR + "-01-10");
		// The backend has to be serving before the splash and sign-in run, because the app syncs
		// from it as soon as it starts.
		AppRun.backend(data);
		// Control returns once the sign-in has produced the main activity, but its syncs may still
		// be in flight, so the two waits below gate every test.
		main = AppRun.main(AppRun.splash(), "fan", "fan123").get();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Practice on Tuesday"), 60000));
		// the start's sync of the followed coach ends by setting his default season
		UserPreferences user = ((BaseApplication) main.getApplication()).getUser();
		// Without this wait a test could open the calendar before the default season exists, and
		// the calendar would have no games to show.
		assertTrue(AppRun.waitFor(() -> user.getDefaultFollowingCoachSeasonId() > 0, 40000));
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	/** Picks the row of the drawer's menu with the sort order, as a tap does, and runs its delayed message. */
	void menu(int sortOrder) {
		// Finds the row by its sortOrder, not by its position, so tests keep working when drawer
		// rows are added or reordered.
		ListView list = (ListView) main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((MenuItem) adapter.getItem(i)).sortOrder == sortOrder) {
				// A null view and id 0 are enough here, because the activity picks the entry only
				// by the position it is given.
				main.onItemClick(list, null, i, 0);
				// The row's action is posted with a delay. Idling 400 ms of looper time makes it
				// run before the caller inspects shown().
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
				return;
			}
		}
		// Fails the test when no drawer row carries the requested sortOrder.
		throw new AssertionError("no menu row " + sortOrder);
	}

	/**
	 * Returns whatever fragment currently fills the activity's content frame, and this is how each
	 * test tells which screen is on top.
	 */
	Fragment shown() {
		return main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout);
	}

	/**
	 * Returns every text shown in the whole window, so assertions also see the header and the
	 * drawer, not only the fragment.
	 */
	String texts() {
		return AppRun.texts(main.getWindow().getDecorView());
	}

	/**
	 * Polls for up to 40 s, idling the looper, and returns false rather than failing. Callers wrap
	 * it in assertTrue(texts(), ...) so a failure prints what was shown.
	 */
	boolean shows(String text) {
		return AppRun.waitFor(() -> texts().contains(text), 40000);
	}

	/** Opens the calendar from the menu and steps, with its arrows, to the month (1-based) of the year. */
	CalendarFragment calendarAt(int year, int month) {
		// 110 is the calendar's sortOrder in the drawer.
		menu(110);
		CalendarFragment calendar = (CalendarFragment) shown();
		Calendar now = Calendar.getInstance();
		// Counts months since year 0 on both sides. Calendar.MONTH is 0-based, hence month - 1.
		// For example, if the current month index is 2 of year Y, target year Y+1 month 11 gives
		// (12Y+12+10) - (12Y+2) = 20 forward taps. A negative count taps the previous arrow
		// instead.
		int steps = (year * 12 + month - 1) - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH));
		for (int i = 0; i < Math.abs(steps); i++) {
			calendar.onClick(calendar.getView().findViewById(steps < 0 ? ViewIds.iv_calendar_prevMonth : ViewIds.iv_calendar_nextMonth));
			// Each arrow tap restarts the month's loader. Waiting for it to end keeps the next tap
			// from landing on a month that is still loading.
			AppRun.waitFor(() -> !calendar.getLoaderManager().hasRunningLoaders(), 30000);
		}
		return calendar;
	}

	/** Taps the calendar's list row whose item is of the class. */
	void tapRow(CalendarFragment calendar, Class<?> kind) {
		// The list mixes games and practices, so rows are matched by their item's class rather
		// than by position.
		ListView events = (ListView) calendar.getView().findViewById(ViewIds.lv_calendar_events);
		for (int i = 0; i < events.getCount(); i++)
			if (kind.isInstance(events.getItemAtPosition(i))) {
				// The first matching row wins, so a month with two games always opens the
				// earlier-listed one.
				calendar.onItemClick(events, null, i, 0);
				// Runs the fragment transaction that the tap posts, so shown() can change.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		// The failure message includes the window's text, to show which rows were present.
		throw new AssertionError("no " + kind.getSimpleName() + " row in\n" + texts());
	}

	/** The game's details, opened from its row in the calendar. */
	GameDetailsFragment gameDetails(int year, int month, String opponent) {
		CalendarFragment calendar = calendarAt(year, month);
		// The game must be listed before its row is tapped, because the month's sync may still be
		// filling the list.
		assertTrue(texts(), shows("vs " + opponent));
		tapRow(calendar, TFVGame.class);
		assertTrue(texts(), AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 15000));
		GameDetailsFragment details = (GameDetailsFragment) shown();
		// the details sync the game from the server, then reload it with its events and squad, and store its votes
		assertTrue(AppRun.waitFor(() -> details.game.getExternalGameEvents() != null && details.votesDataReady && !details.getLoaderManager().hasRunningLoaders(), 40000));
		return details;
	}

	/** Taps the player's row in the man-of-the-match list, once the list has its players. */
	void pick(PlayerSelectFragment select, int playerId) {
		// The list of candidates is filled asynchronously, and it stays null until the loader
		// delivers.
		assertTrue(AppRun.waitFor(() -> select.manOfTheMatchPlayers != null, 30000));
		// The row is matched by getRowId. The index found in manOfTheMatchPlayers is passed as the
		// list position, so the list shows the players in that list's order.
		ListView list = (ListView) select.getView().findViewById(android.R.id.list);
		for (int i = 0; i < select.manOfTheMatchPlayers.size(); i++)
			if (select.manOfTheMatchPlayers.get(i).getRowId() == playerId) {
				select.onItemClick(list, null, i, 0);
				return;
			}
		throw new AssertionError("no player " + playerId);
	}

	/** The calendar shows a month's games synced from the server; a game opens its details, which read the score home side first. */
	@Test
	public void calendarShowsTheMonthsGameAndOpensItsDetails() throws Exception {
		// The calendar lists the score from the coach's side with "Away". The details read home
		// side first, so the same game appears as 1 - 3 in the list and 3 - 1 in the details.
		CalendarFragment calendar = calendarAt(2026, 11);
		assertTrue(texts(), shows("vs Sporting Vale\n1 - 3 / Away"));
		tapRow(calendar, TFVGame.class);
		assertTrue(AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 15000));
		// lost 1-3 away
		assertTrue(texts(), shows("3 - 1\nSporting Vale"));
	}

	/** A practice in the calendar is premium: a fan who hasn't bought the upgrade gets the upgrade dialog. */
	@Test
	public void calendarPracticeShowsTheUpgradeDialogToANonPremiumFan() throws Exception {
		CalendarFragment calendar = calendarAt(2026, 11);
		assertTrue(texts(), shows("Tuesday practice"));
		// The practice row is the TFVPratice item in the same month as the game.
		tapRow(calendar, TFVPratice.class);
		assertTrue(main.confirmDialog != null && main.confirmDialog.isShowing());
		// The fragment must not change, because the gate stops the practice from opening.
		assertTrue(shown() instanceof CalendarFragment);
	}

	/** A game's details: score home first, squad, the fan's vote; the Events tab opens its timeline and the suggested subs. */
	@Test
	public void gameDetailsAndItsEventsWithSuggestedSubstitutions() throws Exception {
		// This game is in an earlier month than the one used by the voting tests. The data gives
		// it a score, a squad and an existing vote from the fan.
		GameDetailsFragment details = gameDetails(2026, 10, "Atletico Norte");
		assertTrue(texts(), shows("2 - 1"));
		// the game's sync brings its squad; the fan has voted while voting is open
		assertTrue(texts(), shows("Tiago, Bruno, Hugo, Rafael"));
		assertTrue(texts(), shows("Press to change vote"));
		// The header's right-hand extra option is the Events tab of the details.
		details.onClick(main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right));
		assertTrue(texts(), AppRun.waitFor(() -> shown() instanceof GameEventsFragment2, 15000));
		// Idles 600 ms so that the delayed work of the events screen runs before its timeline is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(texts(), shows("12' Goal"));
		// the events keep the header's sync button
		assertEquals(View.VISIBLE, main.findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button).getVisibility());
		// The suggested substitution line shows its share of the votes. Here a single vote gives
		// 100.00%.
		assertTrue(texts(), shows("Bruno (100.00% Votes)"));
	}

	/** The man of the match: from the game's details the fan picks a player of the squad; the server counts the vote. */
	@Test
	public void votingTheManOfTheMatch() throws Exception {
		// The data holds no man-of-the-match vote from the fan for this game, which is why the
		// label reads "Click to vote".
		GameDetailsFragment details = gameDetails(2026, 11, "Sporting Vale");
		assertTrue(texts(), shows("Click to vote"));
		details.onClick(details.getView().findViewById(ViewIds.tv_game_details_press_to_change_vote));
		assertTrue(texts(), AppRun.waitFor(() -> shown() instanceof PlayerSelectFragment, 15000));
		PlayerSelectFragment select = (PlayerSelectFragment) shown();
		assertTrue(texts(), shows("Rafael"));
		// Picks the player whose row id is 3, and the only vote is counted by the server.
		pick(select, 3);
		assertTrue(texts(), shows("Votes: 100%"));
		UserPreferences user = ((BaseApplication) main.getApplication()).getUser();
		// Checks the vote record stored on the device, not only the screen, so the choice is known
		// to have been saved.
		assertEquals(3, user.getCurrentVotesAndSubs(main, true, "C0001", 2).getManOfTheMatchChoiced());
		// back on the details, the fan's vote can be changed
		main.getSupportFragmentManager().popBackStack();
		assertTrue(AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 15000));
		assertTrue(texts(), shows("Press to change vote"));
	}

	/** Opens the game's events from its details' Events tab and, once they hold the game's votes, taps "suggest sub". */
	void suggestSub(GameDetailsFragment details) {
		// Opens the Events tab, which goes through the same header option as in
		// gameDetailsAndItsEventsWithSuggestedSubstitutions.
		details.onClick(main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right));
		assertTrue(AppRun.waitFor(() -> shown() instanceof GameEventsFragment2, 15000));
		GameEventsFragment2 events = (GameEventsFragment2) shown();
		// The suggest button reads votesAndSubs, so tapping it before they load would act on empty
		// votes.
		assertTrue(AppRun.waitFor(() -> events.votesAndSubs != null && !events.getLoaderManager().hasRunningLoaders(), 40000));
		events.onClick(events.getView().findViewById(ViewIds.tv_n4c_game_events_list_suggest_sub));
		// Runs the transaction or the dialog that the tap posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Substitutions in a game the fan never voted on: "suggest sub" lists the squad split in two, a player on the field to take
	 * off and one from the bench to bring on; each confirmed pick, the same pair again too, goes to the server, is counted and
	 * leads the suggestions, until the fan is told he has used all three of his votes.
	 */
	@Test
	public void votingASubstitution() throws Exception {
		// The fan starts with no substitution votes on this game, so three votes are available.
		GameDetailsFragment details = gameDetails(2026, 11, "Sporting Vale");
		UserPreferences user = ((BaseApplication) main.getApplication()).getUser();
		for (int vote = 1; vote <= 3; vote++) {
			suggestSub(details);
			assertTrue(texts(), AppRun.waitFor(() -> shown() instanceof SubstitutionFragment, 15000));
			SubstitutionFragment subs = (SubstitutionFragment) shown();
			// Tiago played the whole game, Rafael part of it
			assertTrue(texts(), texts().contains("Player out\nTiago (#1)\nPlayer in\nRafael (#7)"));
			((ListView) subs.getView().findViewById(ViewIds.listView_substitution_in_field)).performItemClick(null, 0, 0);
			((ListView) subs.getView().findViewById(ViewIds.listView_substitution_out_field)).performItemClick(null, 0, 0);
			// Back on the substitution screen does not leave it. It brings up subs.dialog to
			// confirm the pair.
			main.onBackPressed();
			// the player taken off the field (listed under "Player out") and the one brought on
			assertTrue(AppRun.texts(subs.dialog.getWindow().getDecorView()).contains("Rafael in, Tiago out"));
			subs.dialog.findViewById(ViewIds.btn_tfv_choise_dialog_yes).performClick();
			// The loop variable changes on each pass, so the lambda needs this effectively final
			// copy. The check expects the server count to reach 1, then 2, then 3.
			int counted = vote;
			// Polls the stored submission count, which the app updates only once the server has
			// accepted the vote.
			assertTrue(AppRun.waitFor(() -> user.getNumPlayersSubsSubmitted(main, "C0001", 2) == counted, 40000));
			assertTrue(AppRun.waitFor(() -> shown() instanceof GameEventsFragment2, 15000));
			// After the confirmation the app returns to the events, where the same pair leads with
			// all of the votes.
			assertTrue(texts(), shows("Rafael (100.00% Votes)"));
			// Goes back to the details so that the next pass opens the events afresh.
			main.getSupportFragmentManager().popBackStack();
			assertTrue(AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 15000));
		}
		// A fourth attempt, after three counted votes, shows the limit dialog instead of the
		// substitution screen.
		suggestSub(details);
		assertTrue(AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("already used all your votes"));
		assertTrue(shown() instanceof GameEventsFragment2);
	}

	/** The vote page: the menu's man of the match loads the page the server's configuration names; fetched over HTTP, it lists the coach's games. */
	@Test
	public void manOfTheMatchPageListsTheCoachsGames() throws Exception {
		// 140 is the drawer's man-of-the-match entry.
		menu(140);
		UserWallWebFragment page = (UserWallWebFragment) shown();
		// The page URL comes from the server's configuration, which arrives asynchronously, so the
		// test waits until the WebView has been asked to load something.
		assertTrue(AppRun.waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null, 40000));
		String url = shadowOf(page.webView).getLastLoadedUrl();
		// the token is Base64 with line breaks, which a browser's URL parser drops
		String html = AppRun.http(url.replaceAll("[\\t\\r\\n]", ""), null);
		assertTrue(html, html.contains("Atletico Norte") && html.contains("Sporting Vale"));
		// a tapped game stays in the app's view
		String game = new java.net.URL(new java.net.URL(url.trim()), html.replaceAll("(?s).*?<a href=\"([^\"]*)\".*", "$1")).toString();
		// A true return means the client handled the link itself instead of letting the system
		// open it.
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, game));
		// The client loads the link into the same WebView.
		assertEquals(game, shadowOf(page.webView).getLastLoadedUrl());
		assertTrue(AppRun.http(game, null).contains("Rafael"));
	}

	/**
	 * The players (and behind them a player's card, stats, notes, game notes and positions) are premium: the menu's Players shows a fan who hasn't bought the upgrade the upgrade dialog, and no list.
	 * Past the gate a row shows the player's position, and a tap opens his card where his coach lets followers open all his players, and only there.
	 */
	@Test
	public void playersAreBehindThePremiumGate() throws Exception {
		// Kept to show that the gated menu entry leaves the current screen in place.
		Fragment before = shown();
		menu(120);
		assertTrue(main.confirmDialog != null && main.confirmDialog.isShowing());
		assertTrue(AppRun.texts(main.confirmDialog.getWindow().getDecorView()).contains("Do you want to upgrade"));
		// Idles past the menu's delayed message, so that a screen change, if there were one, would
		// have happened before the comparison.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(before, shown());
		// past the gate: the message the menu row sends once the fan has bought the upgrade
		main.confirmDialog.dismiss();
		// Sends message 120 straight to the activity's handler, as a purchased upgrade would.
		K4App.menu(main, 120);
		assertTrue(texts(), shows("Rafael Neves (#7)\nFW PT"));
		// the coach's settings (he lets followers open all his players), fetched for the followed list
		UserPreferences user = ((BaseApplication) main.getApplication()).getUser();
		// The player-card permission is read from the coach's info, which arrives after the list
		// is shown.
		assertTrue(AppRun.waitFor(() -> user.getFollowedUsersInfo().getUserInfo("C0001") != null, 30000));
		PlayersListFragment list = (PlayersListFragment) shown();
		int rafael = 0;
		// Finds the position of shirt number 7. A list without him would run past its end and fail
		// the test.
		while (list.players.get(rafael).getPlayerNumber() != 7)
			rafael++;
		list.onListItemClick(list.getListView(), null, rafael, 0);
		assertTrue(AppRun.waitFor(() -> shown() instanceof PlayerDetailFragment && !shown().getLoaderManager().hasRunningLoaders(), 30000));
		assertTrue(texts(), texts().contains("Player details\n7\nRafael Neves\n") && texts().contains("\nFW\n") && texts().contains("2012-01-11"));
		// No permission dialog may be showing after the card opens.
		assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.dalterix.soccer.client.android.framework.utils.CustomMessageDialog && d.isShowing()));
		// a coach who doesn't, and the fan's follow request names none of his players: no card
		main.getSupportFragmentManager().popBackStackImmediate();
		// Changes only the in-memory copy of the coach's settings, and with 0 the tap below must
		// be refused.
		user.getFollowedUsersInfo().getUserInfo("C0001").setAllowFollowerToOpenAllMyPlayers((byte) 0);
		list.onListItemClick(list.getListView(), null, rafael, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You don't have permissions to see player details"));
		assertEquals(list, shown());
	}

	/** Past December the calendar goes on to January of the next year; a game there hasn't started, so it isn't open for votes. */
	@Test
	public void aGameNotYetPlayedIsNotOpenForVotes() throws Exception {
		// This works only because start() rewrote the game's date to NEXT_YEAR for this test.
		// gameDetails steps forward across December to reach January.
		GameDetailsFragment details = gameDetails(NEXT_YEAR, 1, "Uniao Sul");
		assertTrue(texts(), shows("No votes"));
		// The change-vote label is tapped even though it reads "No votes", and the app answers
		// with a dialog instead of the player list.
		details.onClick(details.getView().findViewById(ViewIds.tv_game_details_press_to_change_vote));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Voting is disabled"));
		assertTrue(shown() instanceof GameDetailsFragment);
	}

	/** Where the server grants no session (a fan not at pro level, who hasn't bought the upgrade), a game's events are behind the upgrade dialog. */
	@Test
	public void eventsAreBehindTheGateWithoutASession() throws Exception {
		// In this test the sample fan's pro level was set to 0 in start(), so the server grants no
		// session.
		GameDetailsFragment details = gameDetails(2026, 10, "Atletico Norte");
		details.onClick(main.findViewById(ViewIds.tfv_nd_n4c_sm_menu_extra_option_right));
		shadowOf(Looper.getMainLooper()).idle();
		// The upgrade dialog appears and the details stay on top.
		assertTrue(main.confirmDialog != null && main.confirmDialog.isShowing());
		assertTrue(shown() instanceof GameDetailsFragment);
	}

	/** A changed vote moves the fan's one vote from his earlier pick to the new one. */
	@Test
	public void changingTheManOfTheMatchVoteMovesIt() throws Exception {
		// The fan's earlier vote in this game's data went to Rafael, and the pick moves it to
		// Tiago.
		GameDetailsFragment details = gameDetails(2026, 10, "Atletico Norte");
		assertTrue(texts(), shows("Press to change vote"));
		details.onClick(details.getView().findViewById(ViewIds.tv_game_details_press_to_change_vote));
		assertTrue(AppRun.waitFor(() -> shown() instanceof PlayerSelectFragment, 15000));
		PlayerSelectFragment select = (PlayerSelectFragment) shown();
		pick(select, 1);
		assertTrue(texts(), shows("Tiago (#1)\nVotes: 100%"));
		assertTrue(texts(), texts().contains("Rafael (#7)\nVotes: 0%"));
	}

	/** The grid cell of the calendar's day ("yyyy-MM-dd"), the parent of the day's button. */
	/** The background of the picked day's cell. */
	Drawable.ConstantState picked() {
		// Looks up the selected-day drawable through the app's current theme. Its ConstantState is
		// compared by reference with a cell's background.
		return main.getResources().getDrawable(((ThemeApplication) main.getApplication())
				.getResourceId(ThemeResource.CALENDAR_BACKGROUND_SELECTED)).getConstantState();
	}

	/**
	 * Returns null when no button in the grid has the day's tag, for instance while the grid is
	 * rebuilt after a back navigation. Callers that may hit this case check for null first.
	 */
	View cell(CalendarFragment calendar, String day) {
		View button = calendar.getView().findViewById(ViewIds.gv_calendar).findViewWithTag(day);
		return button == null ? null : (View) button.getParent();
	}

	/** The first tap on the day with today's number, in another month, picks that day. */
	@Test
	public void theDayWithTodaysNumberInAnotherMonthIsPickedAtTheFirstTap() throws Exception {
		CalendarFragment calendar = calendarAt(2026, 10);
		// Locale.US and %02d keep the tag's digits ASCII and zero-padded. Day 5 gives a tag ending
		// in "-05", to match the button tags.
		String day = String.format(java.util.Locale.US, "2026-10-%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		cell(calendar, day).findViewWithTag(day).performClick();
		Drawable.ConstantState marked = picked();
		// The shown month is not the current one, so a day with today's number in it must still be
		// marked on the first tap.
		assertTrue(AppRun.waitFor(() -> cell(calendar, day).getBackground().getConstantState() == marked, 15000));
	}

	/**
	 * A day picked in the month shows that day's events only, and is still picked and marked back from its game; picking it
	 * again shows the month's events. The header's menu button opens the drawer from the calendar, and its entries open.
	 */
	@Test
	public void aPickedDayShowsOnlyItsEventsAndStaysPickedBackFromItsGame() throws Exception {
		CalendarFragment calendar = calendarAt(2026, 11);
		assertTrue(texts(), shows("Tuesday practice"));
		assertTrue(texts(), shows("vs Sporting Vale"));
		// The day's button is clicked through its cell, so the tagged view is the one inside the
		// grid.
		cell(calendar, "2026-11-15").findViewWithTag("2026-11-15").performClick();
		assertTrue(texts(), AppRun.waitFor(() -> texts().contains("vs Sporting Vale") && !texts().contains("Tuesday practice"), 15000));
		tapRow(calendar, TFVGame.class);
		assertTrue(AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 15000));
		main.getSupportFragmentManager().popBackStack();
		Drawable.ConstantState marked = picked();
		// After popBackStack the calendar's grid is rebuilt. The test waits until the calendar is
		// back and the day's cell both exists and carries the selected background.
		assertTrue(AppRun.waitFor(() -> shown() == calendar && cell(calendar, "2026-11-15") != null
				&& cell(calendar, "2026-11-15").getBackground().getConstantState() == marked, 15000));
		assertTrue(texts(), texts().contains("vs Sporting Vale") && !texts().contains("Tuesday practice"));
		// Clicking the picked day again clears the pick, and the month's practice comes back.
		cell(calendar, "2026-11-15").findViewWithTag("2026-11-15").performClick();
		assertTrue(texts(), shows("Tuesday practice"));
		main.findViewById(ViewIds.tfv_nd_n4c_sm_left_menu_View_Button).performClick();
		// the drawer slides open as the window draws
		for (int frame = 0; frame < 20 && !main.isLeftMenuOpen(); frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		}
		assertTrue(main.isLeftMenuOpen());
		// 170 is the drawer entry for the followed coaches.
		menu(170);
		assertTrue(AppRun.waitFor(() -> shown() instanceof FollowedCoachesFragment, 15000));
		// its requests, and the default coach's sync they start, end before the backend stops
		assertTrue(AppRun.waitFor(() -> !shown().getLoaderManager().hasRunningLoaders(), 40000));
	}
}
