package com.google.android.a.a;

import android.util.Log;

/**
 * Runs when the check times out and ends the pending check.
 */
class j implements Runnable {
    final i a;

    j(i monitor){
        this.a = monitor;
    }

    @Override
    public void run() {
        // Ends the pending check with this monitor's callback after the 10-second delay.
        Log.i("LicenseChecker", "Check timed out.");
        a.a.b(a.b);
        a.a.a(a.b);
    }
}
