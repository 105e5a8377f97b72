/*
 * Watches one pending license check: the constructor schedules a timeout task, and a received
 * response is posted as a task to the same handler. Whichever runs first ends the check.
 */
package com.google.android.a.a;

import android.util.Log;

class i extends c {
    final h a;
    final m b;
    private Runnable c;

    public i(h checker,
                                m callback) {
        this.a = checker;
        this.b = callback;
        c = new j(this);
        a();
    }

    /**
     * Schedules the timeout task for the pending check.
     */
    private void a() {
        Log.i("LicenseChecker", "Start monitoring timeout.");
        // Fires 10000 ms (10 s) after construction unless b() removes it first.
        a.f_2.postDelayed(c, 10000L);
    }

    /**
     * Removes the scheduled timeout task.
     */
    final void b() {
        Log.i("LicenseChecker", "Clearing timeout.");
        a.f_2.removeCallbacks(c);
    }

    @Override
    public void a(int responseCode, String responseData, String signature) {
        // Posting keeps response handling on the handler's thread, in sequence with the timeout
        // task.
        a.f_2.post(new k(this, responseCode, responseData, signature));
    }

}
