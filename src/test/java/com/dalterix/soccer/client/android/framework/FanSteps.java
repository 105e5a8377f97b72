/*
 * Sets up a returning fan: writes the app's shared preferences as an earlier run left them, starts
 * the server and signs in, and taps left menu rows by their code.
 */
package com.dalterix.soccer.client.android.framework;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a fan's steps the start helper (AppRun) doesn't take: a stored earlier choice, a returning fan's start, a left menu row. */
final class FanSteps {
	private FanSteps() {
	}

	/** Taps the row with the menu code (e.g. 170 "Manage coaches"). */
	static void tap(TFVDalteRixClientActivity main, int code) {
		ListView list = (ListView) main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are matched by sortOrder, which holds the menu code.
			if (((MenuItem) list.getAdapter().getItem(i)).sortOrder == code) {
				list.performItemClick(null, i, 0);
				// Idling 400 ms lets the click's fragment change settle before the caller looks at
				// it.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
				return;
			}
		}
		throw new AssertionError("no left menu row " + code);
	}

	/**
	 * The stored default coach of a user who chose one on an earlier run. Without it, the first
	 * start asks the server for the coaches to follow (loader 98) before the default coach from the
	 * user's requests is set.
	 */
	static void returningWithDefaultCoach(String coachId, String coachName) {
		// commit writes synchronously, so the values are there when the app starts right after.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE).edit()
				.putString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_id", coachId)
				.putString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_name", coachName).commit();
	}

	/** The backend on the sample folder, and the app started through the splash and sign-in by the returning fan of coach.silva (C0001). */
	static TFVDalteRixClientActivity returningFan(String data) throws Exception {
		// The server goes first, so its address is set before the splash starts the app.
		AppRun.backend(data);
		returningWithDefaultCoach("C0001", "coach.silva");
		return AppRun.main(AppRun.splash(), "fan", "fan123").get();
	}
}
