/*
 * Checks that the image services fetch, prune and clear picture files. The app is started through
 * K4App, and the services are then run by hand. runStarted drains the queue of started services
 * and runs each one of the requested type, calling its onHandleIntent through reflection, so each
 * test can decide when the queued work happens. The assertions then look only at files on disk, in
 * the folders that ImageStorage names.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dalterix.soccer.client.android.framework.control.TFVCleanAllCacheImagesService;
import com.dalterix.soccer.client.android.framework.control.TFVDeleteUnreferencedImagesService;
import com.dalterix.soccer.client.android.framework.control.TFVGetImagesFromServerService;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Image housekeeping. The sync starts TFVGetImagesFromServerService for the pictures its
 * rows name and TFVDeleteUnreferencedImagesService for the files no row names any more; the main
 * activity schedules TFVCleanAllCacheImagesService, which empties the caches only while the app
 * isn't running.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageHousekeepingJobTest {

	@After
	public void stop() {
		BackendServer.stop();
	}

	/** Runs the started services of the type, as the system would, on the test thread. */
	private static int runStarted(Context app, Class<? extends IntentService> type) throws Exception {
		int n = 0;
		// Every intent taken from the queue is consumed, including those of other types. A later
		// call never sees an intent that an earlier call skipped.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			if (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))
				continue;
			IntentService s = Robolectric.buildIntentService(type, i).create().get();
			// onHandleIntent is protected, so it is reached through reflection and called directly
			// on the created service.
			Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
			handle.setAccessible(true);
			handle.invoke(s, i);
			n++;
		}
		return n;
	}

	@Test
	public void syncedPicturesAreFetchedAndUnreferencedOnesDeleted() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		ImageStorage storage = new ImageStorage(main);
		// The players' and the season's pictures the start's sync asks for once it has written their rows
		File player = storage.getImageFile("team.png", ImageType.IMAGE_TYPE_PLAYER_PROFILE_IMAGE);
		// Polls for up to 30 s of wall time. Each pass runs any fetch services started since the
		// previous one, then idles 200 ms, because waitFor on false always runs to its limit. A
		// missing file also has length 0.
		for (long end = System.currentTimeMillis() + 30000; player.length() == 0 && System.currentTimeMillis() < end; AppRun.waitFor(() -> false, 200))
			runStarted(main, TFVGetImagesFromServerService.class);
		assertTrue(player + "", player.length() > 0);

		// A picture no row names any more goes at the next clean-up, the named ones stay
		File old = storage.getImageFile("gone.png", ImageType.IMAGE_TYPE_PLAYER_PROFILE_IMAGE);
		// The directory may not exist yet, and creating it first lets the stream open.
		old.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(old)) {
			out.write(new byte[] {1, 2, 3});
		}
		// The service is started explicitly so the clean-up runs now, without waiting for a sync
		// to trigger it.
		main.startService(new Intent(main, TFVDeleteUnreferencedImagesService.class));
		runStarted(main, TFVDeleteUnreferencedImagesService.class);
		assertFalse(old.exists());
		assertTrue(player.exists());
	}

	@Test
	public void cacheIsEmptiedOnlyWhileTheAppIsNotRunning() throws Exception {
		TFVDalteRixClientActivity main = K4App.start();
		AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		// The start must have scheduled the cache clean-up as an alarm.
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
		File cached = new ImageStorage(main).getImageFile("cached.png", ImageType.IMAGE_TYPE_TEMPORARY_IMAGE);
		cached.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[] {1});
		}
		Intent clean = new Intent(main, TFVCleanAllCacheImagesService.class);
		main.startService(clean);
		runStarted(main, TFVCleanAllCacheImagesService.class);
		// While the activity is in the foreground the service leaves the cache alone.
		assertTrue(cached.exists());

		// The user leaves the app
		K4App.controller.pause().stop();
		main.startService(clean);
		runStarted(main, TFVCleanAllCacheImagesService.class);
		assertFalse(cached.exists());
	}
}
