package com.google.android.a.a;

import android.util.Log;

class k implements Runnable {
    final i a;
    private final int b;
    private final String c;
    private final String d;

    k(i monitor, int responseCode, String responseData, String signature) {
        this.a = monitor;
        this.b = responseCode;
        this.c = responseData;
        this.d = signature;
    }

    /**
     * Handles a received response. The timeout may already have ended the check,
     * so the response is only passed on while the check is still pending.
     */
    @Override
    public void run() {
        Log.i("LicenseChecker", "Received response.");
        // This check keeps a late response from being delivered a second time.
        if (a.a.g.contains(a.b)) {
            // The timeout is cleared before the callback runs, so it cannot also fire for this
            // check.
            a.b();
            a.b.a(
                    a.a.c,
                    b, c, d);
            // Called only after the callback has been given the response.
            a.a.a(a.b);
        }
    }
}
