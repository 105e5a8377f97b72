package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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

	TFVDalteRixClientActivity main;

	@Before
	public void start() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		AppRun.backend("src/test/resources/backend-games");
		main = AppRun.main(AppRun.splash(), "fan", "fan123").get();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Practice on Tuesday"), 20000));
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	/** Picks the row of the drawer's menu with the sort order, as a tap does, and runs its delayed message. */
	void menu(int sortOrder) {
		ListView list = (ListView) main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((MenuItem) adapter.getItem(i)).sortOrder == sortOrder) {
				main.onItemClick(list, null, i, 0);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
				return;
			}
		}
		throw new AssertionError("no menu row " + sortOrder);
	}

	Fragment shown() {
		return main.getSupportFragmentManager().findFragmentById(ViewIds.tfv_nd_n4c_sm_activity_custom_layout);
	}

	String texts() {
		return AppRun.texts(main.getWindow().getDecorView());
	}

	boolean shows(String text) {
		return AppRun.waitFor(() -> texts().contains(text), 20000);
	}

	/** The calendar shows a month's games synced from the server; a game opens its details. */
	@Test
	public void calendarShowsTheMonthsGameAndOpensItsDetails() throws Exception {
		menu(110);
		CalendarFragment calendar = (CalendarFragment) shown();
		assertNotNull(calendar);
		System.out.println("DBG season=" + calendar.seasonId + " coach=" + calendar.coachId);
		// back from this month to November 2026, the month of the away draw
		Calendar now = Calendar.getInstance();
		int back = (now.get(Calendar.YEAR) - 2026) * 12 + now.get(Calendar.MONTH) - Calendar.NOVEMBER;
		for (int i = 0; i < back; i++)
			calendar.onClick(calendar.getView().findViewById(ViewIds.iv_calendar_prevMonth));
		assertTrue(texts(), shows("vs Sporting Vale"));
		ListView events = (ListView) calendar.getView().findViewById(ViewIds.lv_calendar_events);
		int row = -1;
		for (int i = 0; i < events.getCount(); i++)
			if (events.getItemAtPosition(i) instanceof com.dalterix.soccer.client.android.framework.model.TFVGame)
				row = i;
		calendar.onItemClick(events, null, row, 0);
		assertTrue(texts(), AppRun.waitFor(() -> shown() instanceof GameDetailsFragment, 5000));
		assertTrue(texts(), shows("0 - 0"));
	}
}
