/*
 * Checks that the launcher splash hands over to the main screen, and that a touch cuts its wait
 * short. splashDelayMs is static and shared by every test in the JVM. The touch test raises it to
 * 60 s and restores 2000 in finally, even when an assertion fails.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity, its splash and the hand-over to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theLauncherSplashOpensTheMainScreenAndEnds() throws Exception {
		Intent next = AppRun.splash();
		assertEquals(TFVDalteRixClientActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aTouchEndsTheSplashWaitEarly() {
		// a wait long enough that only the touch can end it, on a loaded machine too
		TFVSplashActivity.splashDelayMs = 60000;
		try {
			TFVSplashActivity splash = Robolectric.buildActivity(TFVSplashActivity.class).setup().get();
			long start = System.currentTimeMillis();
			splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			// the splash's thread starts the main screen, then finishes the splash
			assertTrue(AppRun.waitFor(splash::isFinishing, 30000));
			// The elapsed time must be under the 60 s delay, which shows the touch ended the wait
			// and the timer did not.
			assertTrue(System.currentTimeMillis() - start < TFVSplashActivity.splashDelayMs);
			// The started activity must exist, so the splash handed over and did not just finish.
			assertNotNull(shadowOf(splash).getNextStartedActivity());
		} finally {
			TFVSplashActivity.splashDelayMs = 2000;
		}
	}
}
