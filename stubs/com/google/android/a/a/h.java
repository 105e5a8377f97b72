// Stand-in for the licensing library's licence checker: the licence server can't be had here.
package com.google.android.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.PublicKey;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the pending licence checks. No licence server answers here, so a check that ends
 * without an answer is refused like one the server refused.
 */
public class h {

	/** The response code of a check the server gave no answer to. */
	private static final int NO_ANSWER = -1;

	/** Runs the timeouts and the answers of the pending checks. */
	final Handler f_2 = new Handler(Looper.getMainLooper());

	/** The checks still waiting for an answer. */
	final Set<m> g = new HashSet<m>();

	/** The app's public key the answers are verified with. */
	PublicKey c;

	/**
	 * Ends the given check.
	 */
	synchronized void a(m validator) {
		g.remove(validator);
	}

	/**
	 * The licence server gave no answer to the given check: it is refused.
	 */
	synchronized void b(m validator) {
		Log.w("LicenseChecker", "No answer from the licence server.");
		validator.a(c, NO_ANSWER, null, null);
	}

	/**
	 * Drops every pending check, for when the app goes away.
	 */
	public synchronized void a() {
		f_2.removeCallbacksAndMessages(null);
		g.clear();
	}

}
