package com.dalterix.soccer.client.android.framework;

import android.content.Intent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class K4Scratch {
	@After
	public void stop() { BackendServer.stop(); }

	@Test
	public void start() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		AppRun.backend("src/test/resources/backend-k4");
		Intent next = AppRun.splash();
		TFVDalteRixClientActivity main = AppRun.main(next, "fan", "fan123").get();
		View window = main.getWindow().getDecorView();
		AppRun.waitFor(() -> AppRun.texts(window).contains("Practice on Tuesday"), 20000);
		System.out.println("---- SHOWN:\n" + AppRun.texts(window));
		for (String f : main.databaseList()) System.out.println("DB " + f);
	}
}
