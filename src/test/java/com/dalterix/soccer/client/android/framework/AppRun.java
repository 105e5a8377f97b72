/*
 * Drives the app in Robolectric the way a person would. backend starts a local server and puts its
 * address in a system property, splash runs the launcher and returns the intent it starts, and
 * main opens that intent and completes sign-in by the web form or by Facebook. waitFor idles the
 * main looper between polls so posted work and loader results land, and texts reads what a view
 * tree shows. The backend must be started before splash and main.
 */
package com.dalterix.soccer.client.android.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * Test helper: starts the backend stand-in, then the app from its launcher activity through the
 * splash and the sign-in page to the main screen, as a user would.
 */
final class AppRun {
	private AppRun() {
	}

	/** Starts the backend on a free port with the data folder and points the app at it. */
	static int backend(String dataDir) throws Exception {
		// Port 0 lets the server pick a free port, which is returned and written into the URL.
		int port = BackendServer.start(new File(dataDir), 0);
		System.setProperty("tfv.server.url", "http://127.0.0.1:" + port + "/");
		return port;
	}

	/** A copy of the test backend data in the folder, with one text of one file replaced. */
	static String dataWith(File folder, String file, String text, String replacement) throws Exception {
		return dataWith("src/test/resources/backend", folder, file, text, replacement);
	}

	/** A copy of the backend data folder in the folder, with one text of one file replaced. */
	static String dataWith(String data, File folder, String file, String text, String replacement) throws Exception {
		Path from = Paths.get(data);
		// Files.walk lists a folder before its contents, so each directory exists before files are
		// written into it.
		try (Stream<Path> files = Files.walk(from)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path to = folder.toPath().resolve(from.relativize(p).toString());
				// Only the file whose path ends with the given name gets the replacement; the
				// others search for a NUL character, so text files are written back unchanged.
				if (Files.isDirectory(p))
					Files.createDirectories(to);
				else
					Files.write(to, new String(Files.readAllBytes(p), StandardCharsets.UTF_8)
							.replace(p.endsWith(file) ? text : "\0", replacement).getBytes(StandardCharsets.UTF_8));
			}
		}
		return folder.getPath();
	}

	/** Idles the main looper until the condition holds, for at most twice the given time (a loaded machine runs the app's threads slower). */
	static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		// The deadline is twice the timeout: 15000 ms waits up to about 30 s.
		long end = System.currentTimeMillis() + 2 * timeoutMs;
		while (true) {
			// Idling first runs queued main-thread work, so the condition sees results posted by
			// background threads; the 20 ms sleep gives those threads time to run.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** The launcher activity from the manifest, through the splash; returns the intent it starts. */
	static Intent splash() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// A one-element array because the lambda can't assign a local; getNextStartedActivity
		// consumes the intent, so it must be kept when first seen.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 15000);
		// One more idle runs what the splash posted; the intent is null if none was started in
		// time.
		shadowOf(Looper.getMainLooper()).idle();
		return next[0];
	}

	/** The intent the splash starts the main activity with. */
	static Intent mainIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), TFVDalteRixClientActivity.class);
	}

	/**
	 * Opens the main activity with the intent; when it asks for sign-in, signs in on the backend's
	 * login page with the name and password and hands the result to the app's JS bridge, or with
	 * Facebook when the name is null.
	 */
	static ActivityController<TFVDalteRixClientActivity> main(Intent intent, String name, String password) throws Exception {
		ActivityController<TFVDalteRixClientActivity> main = Robolectric.buildActivity(TFVDalteRixClientActivity.class, intent).setup();
		ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
		// Only a start for result with code 123 is handled as the sign-in request; without one the
		// activity is returned as set up.
		if (request != null && request.requestCode == 123) {
			// The sign-in screen covers the main one until it returns its result.
			main.pause().stop();
			TFVLoginActivity login = Robolectric.buildActivity(TFVLoginActivity.class, request.intent).setup().get();
			if (name == null) {
				// the page's "Sign in with Facebook", through the Facebook stand-in
				((JsClickBridge) shadowOf(login.webView).getJavascriptInterface("facebook")).performClick();
				// The Facebook click signs in asynchronously; the login screen finishes itself
				// when done, which ends the wait.
				waitFor(login::isFinishing, 30000);
			} else {
				// The page is fetched over HTTP here and its body handed to the HTMLOUT bridge, as
				// the WebView's page would.
				String page = loginPage(shadowOf(login.webView).getLastLoadedUrl(), name, password);
				((JsCallbackBridge) shadowOf(login.webView).getJavascriptInterface("HTMLOUT")).doCallback(page);
			}
			main.restart();
			// Delivers the login's result code and data to the main activity as the answer to its
			// request, between restart and resume as Android orders it.
			shadowOf(main.get()).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
			main.resume();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** What the WebView would do: load the login page, post the form, return the body HTML. */
	static String loginPage(String url, String name, String password) throws Exception {
		String form = http(url, null);
		// The greedy regex keeps the action of the last matching form; with no match replaceAll
		// returns the whole page. An action such as login?a=1&amp;b=2 becomes login?a=1&b=2 and is
		// then resolved against the page URL.
		String action = form.replaceAll("(?s).*<form method=\"post\" action=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
		URL target = new URL(new URL(url), action);
		String page = http(target.toString(), "name=" + name + "&password=" + password);
		return page.replaceAll("(?s).*<body>(.*)</body>.*", "$1");
	}

	static String http(String url, String post) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (post != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(post.getBytes(StandardCharsets.UTF_8));
			}
		}
		// getInputStream throws for error statuses such as 404 or 500, so a failed request fails
		// the test.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			in.transferTo(b);
			return b.toString("UTF-8");
		}
	}

	/** The visible texts of a view tree, one a line. */
	static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// isShown is false when this view or any ancestor is not visible, so whole hidden branches
		// are skipped.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			sb.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), sb);
	}
}
