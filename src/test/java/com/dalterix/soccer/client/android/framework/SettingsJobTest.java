/*
 * Each test starts the app and opens the settings menu entry, then clicks rows there. Screens that
 * open as a new activity are caught from the started intent. shownText and loadedUrl build that
 * intent's activity on its own and read what it would show, either the text view or the web view's
 * last URL.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Settings (menu 210) — week start, about, legal texts, manual — the news page (menu
 * 220) and feedback by mail.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
	TFVDalteRixClientActivity main;

	@Before
	public void start() throws Exception {
		main = K4App.start();
		K4App.menu(main, 210);
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	@Test
	public void weekStartIsSavedToThePreferences() throws Exception {
		K4App.click(main, ViewIds.rl_tfv_n4c_settings_week_day_start);
		WeekDaySettingsFragment days = (WeekDaySettingsFragment) K4App.top(main);
		// The week-day screen keeps its rows in the view with the platform list id.
		android.widget.ListView list = (android.widget.ListView) days.getView().findViewById(android.R.id.list);
		assertEquals(7, list.getAdapter().getCount());
		// Position 2 is clicked, and the user's week start day then reads 2.
		list.performItemClick(null, 2, 0);
		assertEquals(2, ((BaseApplication) main.getApplication()).getUser().getWeekStartDay());
		// What a new start reads back
		UserPreferences stored = new UserPreferences();
		stored.loadFromPreferences(main);
		assertEquals(2, stored.getWeekStartDay());
	}

	@Test
	public void aboutAndLegalTextsOpenInTheTextScreen() throws Exception {
		K4App.click(main, ViewIds.rl_tfv_n4c_settings_about);
		// getNextStartedActivity takes the intent that the about click started.
		assertTrue(shownText(shadowOf(main).getNextStartedActivity()).length() > 0);

		K4App.click(main, ViewIds.rl_tfv_n4c_settings_legal_policy);
		assertTrue(K4App.top(main) instanceof LegalPolicyFragment);
		K4App.click(main, ViewIds.rl_tfv_n4c_legal_policy_licenses);
		String licences = shownText(shadowOf(main).getNextStartedActivity());
		K4App.click(main, ViewIds.rl_tfv_n4c_legal_policy_license_agreement);
		String privacy = shownText(shadowOf(main).getNextStartedActivity());
		// Licences and privacy must differ, which shows each row passes its own text.
		assertTrue(licences, licences.length() > 0 && privacy.length() > 0 && !licences.equals(privacy));
	}

	@Test
	public void manualAndNewsOpenTheirPages() throws Exception {
		K4App.click(main, ViewIds.rl_tfv_n4c_settings_user_manual);
		assertTrue(loadedUrl(shadowOf(main).getNextStartedActivity()).contains("manual4fans"));
		K4App.menu(main, 220);
		assertTrue(loadedUrl(shadowOf(main).getNextStartedActivity()).startsWith("https://"));
	}

	@Test
	public void feedbackSendsAMailToTheDevelopers() throws Exception {
		K4App.click(main, ViewIds.rl_tfv_n4c_settings_feedback);
		// "No": a plain mail, without the diagnostics files
		ShadowDialog.getLatestDialog().findViewById(main.getString(StringResourceIds.MISC_No).hashCode()).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the mail intent in EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length > 0);
	}

	private static String shownText(Intent intent) {
		// setup runs create, start and resume, so the views are filled before they are read.
		TFVShowTextActivity text = Robolectric.buildActivity(TFVShowTextActivity.class, intent).setup().get();
		return ((android.widget.TextView) text.findViewById(ViewIds.tv_tfv_n4c_show_text)).getText().toString();
	}

	private static String loadedUrl(Intent intent) {
		TFVShowWebPageActivity page = Robolectric.buildActivity(TFVShowWebPageActivity.class, intent).setup().get();
		return shadowOf((WebView) page.findViewById(ViewIds.webView_tfv_n4c_webpage)).getLastLoadedUrl();
	}
}
