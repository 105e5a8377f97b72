/*
 * Reacts to Facebook session status changes: once a session reports an opened state, it sends an
 * asynchronous "me" request whose reply goes to the login activity's meRequestCallback.
 */
package com.dalterix.soccer.client.android.framework;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

    final TFVLoginActivity loginActivity;

    FacebookSessionCallback(TFVLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        if (state.isOpened()) {
            Request.newMeRequest(session, loginActivity.meRequestCallback).executeAsync();
        }
    }
}
