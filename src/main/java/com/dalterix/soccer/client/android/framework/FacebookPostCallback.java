/*
 * Handles the response of the photo upload that ImageDetailFragment starts. On success it
 * dismisses the fragment's share dialog and shows a confirmation toast. On any error it replaces
 * the fragment's session with a fresh one and opens it for publishing.
 */
package com.dalterix.soccer.client.android.framework;

import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;

import java.util.ArrayList;
import java.util.List;

class FacebookPostCallback implements Request.Callback {
	final ImageDetailFragment fragment;

	FacebookPostCallback(ImageDetailFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onCompleted(Response response) {
		if(response.getError()!=null){

			// The new session is both stored on the fragment and made active, so the next share
			// click finds it through Session.getActiveSession().
			fragment.facebookSession = new Session(fragment.getActivity());
			Session.setActiveSession(fragment.facebookSession);
			List<String> permissions=new ArrayList<String>() ;
			permissions.add("publish_stream");
			permissions.add("publish_actions");

			Session.OpenRequest openRequest=new Session.OpenRequest(fragment.getActivity());
			openRequest.setPermissions(permissions);
			openRequest.setRequestCode(1234);
			openRequest.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
			fragment.facebookSession.openForPublish(openRequest );

		}else{
			//dismiss progress bar
			fragment.progressDialog.dismiss();
			//notify the user that the image has been posted (toast)
			Toast.makeText(fragment.getActivity().getApplicationContext(),fragment.getString( StringResourceIds.MISC_SuccessfullyPostedOnFacebook_V2), Toast.LENGTH_LONG).show();
		}
	}
}
