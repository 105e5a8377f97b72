// Stand-in for the licensing library's answer validator: the licence server can't be had here.
package com.google.android.a.a;

import java.security.PublicKey;

/**
 * Verifies the licence server's answer to one check and tells the app. No answer made here can
 * prove a licence, so every answer is passed on as a refusal.
 */
class m {
	private final l a;

	m(l callback) {
		this.a = callback;
	}

	/**
	 * Passes the answer's response code to the app's refusal callback.
	 */
	void a(PublicKey publicKey, int responseCode, String responseData, String signature) {
		a.b(responseCode);
	}

}
