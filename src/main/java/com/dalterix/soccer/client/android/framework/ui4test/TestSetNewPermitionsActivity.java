/*
 * Tests publishing with the Facebook SDK's active session. If the session lacks the two publish
 * permissions, it requests them through a web dialog; if it already has them, it posts a fixed
 * story to the user's feed in the background. Nothing happens without an active session, and both
 * callbacks ignore what they receive.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TestSetNewPermitionsActivity extends Activity {
	
	Session activeSession;
	
	private void requestPublishPermissions() {

		activeSession = Session.getActiveSession();
		// getActiveSession returns null when no session is open, and then the method does nothing.
		if (activeSession != null) {
			List<String> permissions = new ArrayList<String>();
			permissions.add("publish_stream");
			permissions.add("publish_actions");
            // The negated isSubset result picks the branch: request the permissions, or make the
            // post.
            if (!CommonUtils.isSubset(permissions, activeSession.getPermissions())) {
            	 // The callback is registered before the permission request, so it is in place
            	 // when the session's state changes.
            	 activeSession.addCallback(statusCallback);
                requestNewPublishPermissions(this, activeSession, 
                		permissions, 1234);
            }
            else {
            	
            	Bundle params = new Bundle();
                params.putString("name", "Facebook SDK for Android");
                params.putString("caption", "Build great social apps and get more installs.");
                params.putString("description", "The Facebook SDK for Android makes it easier and faster to develop Facebook integrated Android apps.");
                params.putString("link", "https://developers.facebook.com/android");
                params.putString("picture", "https://raw.github.com/fbsamples/ios-3.x-howtos/master/Images/iossdk_logo.png");

                // The callback is empty, so neither success nor an error of the post is reported.
                Request request = new Request(activeSession, "me/feed", params, HttpMethod.POST, new Request.Callback() {
                    public void onCompleted(Response response) {
                    	
                    }
                });
                // RequestAsyncTask sends the request off the UI thread.
                new RequestAsyncTask(request).execute();
            }
		}
	}

	public static void requestNewPublishPermissions(
			Activity context, Session session, List<String> permissions,
			int requestCode) {
		if (session != null) {
			Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(
					context, permissions).setRequestCode(requestCode);
			// SUPPRESS_SSO sends the permission request through a web dialog instead of the
			// installed Facebook app.
			request.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
			session.requestNewPublishPermissions(request);
		}
	}

    private Session.StatusCallback statusCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
           
        }
    };
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_layout);
		
		requestPublishPermissions();
	}
}
