/*
 * Implements the Facebook Session status callback for the client activity, holding a reference to
 * it and testing whether the session is opened on each state change.
 */
package com.dalterix.soccer.client.android.framework;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusCallback implements Session.StatusCallback {

    final TFVDalteRixClientActivity activity;

    SessionStatusCallback(TFVDalteRixClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState sessionState,
                     Exception exception) {
        if (sessionState.isOpened()) {
        }
    }

}
