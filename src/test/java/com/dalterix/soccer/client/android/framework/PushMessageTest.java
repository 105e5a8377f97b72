/*
 * Sends a push intent through the app's own receiver and intent service, and checks how the
 * message reaches the user. push() first asks the package manager which receiver matches the
 * RECEIVE action with the package category, so a manifest change fails there. It then calls
 * onReceive directly, takes the service intent that call started, and runs that service
 * synchronously. The tests differ in what is alive when the push arrives: a destroyed main screen,
 * an open one, or none at all with a send_error type.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalterix.soccer.client.android.framework.control.TFVGcmBroadcastReceiver;
import com.dalterix.soccer.client.android.framework.control.TFVHandleGcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** A push message, from the manifest's receiver through the service to the user. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Both fields are created per test instance, so each test reads its own application's
	 * notification manager.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Sends the push to the receiver the manifest registers, then runs the service it starts. */
	private void push(Intent message) {
		// Without the package category the query below would not match the receiver's filter.
		message.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
		assertEquals(TFVGcmBroadcastReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
		// Clearing first makes getNextStartedService return the service this push started, not one
		// started earlier in the test.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		new TFVGcmBroadcastReceiver().onReceive(app, message);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(TFVHandleGcmIntentService.class.getName(), started.getComponent().getClassName());
		// handleIntent runs the service's work on the test thread, so any notification or dialog
		// exists before the asserts run.
		Robolectric.buildIntentService(TFVHandleGcmIntentService.class, started).handleIntent();
	}

	@Test
	public void afterTheMainScreenIsClosedWithBackAPushMessageBecomesANotification() {
		ActivityController<TFVDalteRixClientActivity> main = Robolectric.buildActivity(TFVDalteRixClientActivity.class).setup();
		main.get().onBackPressed();
		assertTrue(main.get().isFinishing());
		// Driving the lifecycle to destroy leaves no activity open when the push arrives.
		main.pause().stop().destroy();
		push(new Intent().putExtra("alert", "Game moved to Sunday"));
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Game moved to Sunday", shadowOf(shown).getContentText());
		// getLatestWakeLock must exist, and it must be released once the service has finished.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void withTheAppOpenThePushShowsInTheApp() {
		ActivityController<TFVDalteRixClientActivity> main = Robolectric.buildActivity(TFVDalteRixClientActivity.class).setup();
		push(new Intent().putExtra("alert", "Game moved to Sunday"));
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Game moved to Sunday"), 5000));
		// With the main screen open, the message goes only to the in-app dialog and no
		// notification is posted.
		assertEquals(0, shadowOf(notifications).size());
		main.pause().stop().destroy();
	}

	@Test
	public void aSendErrorIsNotifiedAsSuch() {
		// No activity is built here, so the error shows as a notification whose text starts with
		// the prefix.
		push(new Intent().putExtra("message_type", "send_error").putExtra("alert", "x"));
		assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString().startsWith("Send error: "));
	}
}
