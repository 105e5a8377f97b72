package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 7: the wall of the followed coach from the backend, paging, refresh, like and unlike. */
@RunWith(RobolectricTestRunner.class)
public class WallJobTest {

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	private TFVDalteRixClientActivity start() throws Exception {
		AppRun.backend("src/test/resources/backend-k2");
		return AppRun.main(AppRun.splash(), "fan", "fan123").get();
	}

	@Test
	public void showsTheFollowedCoachsNewestPageFirst() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		TFVDalteRixClientActivity main = start();
		View window = main.getWindow().getDecorView();
		boolean shown = AppRun.waitFor(() -> AppRun.texts(window).contains("Coach news 12"), 20000);
		System.out.println(AppRun.texts(window));
		assertTrue(shown);
	}
}
