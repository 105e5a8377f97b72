/*
 * Runs the full start once and records its outcome: it prints the screen's texts and writes two
 * PNGs of the window, before and after opening the left menu, and only then asserts, so a failing
 * run still leaves its output.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The app's start, as a user starts it: the backend stand-in from stubs/ with its sample data,
 * the launcher activity through the splash to the main screen, signed in as the sample fan.
 * Prints what the main screen shows and saves a PNG of its window to target/.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@After
	public void stopBackend() {
		// Stops the server after each test so the next test can start its own.
		BackendServer.stop();
	}

	@Test
	public void startsToTheMainScreenWithTheFollowedCoachsWall() throws Exception {
		int port = AppRun.backend("stubs/backend/data");
		System.out.println("Backend stand-in (stubs/backend) on http://127.0.0.1:" + port + "/");
		// A returning fan: the default coach kept from an earlier run, as the app stores it.
		FanSteps.returningWithDefaultCoach("C0001", "coach.silva");
		Intent next = AppRun.splash();
		System.out.println("Splash started " + next.getComponent().getShortClassName());
		TFVDalteRixClientActivity main = AppRun.main(next, "fan", "fan123").get();
		View window = main.getWindow().getDecorView();
		BaseApplication app = (BaseApplication) main.getApplication();
		// The wait's result is not checked; the asserts at the end report, with the shown text as
		// message.
		AppRun.waitFor(() -> AppRun.texts(window).contains("Practice on Tuesday") && app.getUser().hasDefaultCoach(), 40000);
		String shown = AppRun.texts(window);
		System.out.println("---- the main screen shows:\n" + shown + "----");
		savePng(window, new File("target/app-start.png"));
		main.toggleLeftMenu();
		// One second of looper time lets the drawer's animation advance before the second picture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The drawer slides open as the window draws.
		savePng(window, new File("target/app-start-menu.png"));
		shadowOf(Looper.getMainLooper()).idle();
		// Reads only the left menu list, so the wall's texts can't satisfy the menu assertion.
		String menu = AppRun.texts(main.findViewById(ViewIds.tfv_nd_n4c_sm_custom_left_menu));
		System.out.println("---- its left menu shows:\n" + menu + "----");
		assertTrue(shown, shown.contains("Practice on Tuesday"));
		assertTrue(menu, menu.contains("coach.silva"));
	}

	private static void savePng(View window, File file) {
		try {
			// Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out
			// still gives a 1x1 image.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
		} catch (Throwable e) {
			System.out.println("No PNG of the window here: " + e);
		}
	}
}
