/*
 * Handles the result of a Facebook Graph user request for the login activity. On a successful
 * response with a user, it maps the user into the activity's loginModel and creates random
 * access-token and session-user identifiers. It then copies the profile fields onto the
 * application's user and saves that user to preferences. Finally it sets the activity result from
 * the response's error and finishes the activity, so every path ends the login screen.
 */
package com.dalterix.soccer.client.android.framework;

import android.app.Activity;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.UserRegistryType;
import com.dalterix.soccer.client.android.framework.model.facebook.FacebookUserMapper;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.Locale;
import java.util.UUID;

class FacebookUserCallback implements GraphUserCallback {
	/**
	 * Activity whose loginModel, result and lifetime this callback drives.
	 */
	final TFVLoginActivity loginActivity;
	
	FacebookUserCallback(TFVLoginActivity mag) {

		loginActivity = mag;
    }

	@Override
	public void onCompleted(GraphUser user, Response response) {
		// All three conditions must hold before anything is mapped or stored; otherwise the code
		// goes straight to choosing the result.
		if (response != null && response.getError() == null && user != null) {
			try {
				// If mapping fails, the error is shown and the login ends as cancelled.
				loginActivity.loginModel = FacebookUserMapper.mapUser(user);
			} catch (Exception e) {
				Notifier.showMessage(loginActivity, 
						e.getMessage(), 
						NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
				loginActivity.setResult(Activity.RESULT_CANCELED);
				loginActivity.finish();
				// Returns early so the cancelled result is not overwritten with RESULT_OK below.
				return;
			}					
			// Each identifier is a fresh random UUID followed by "_" and the app package name,
			// such as a UUID then _com.pkg.name. Both are upper-cased with Locale.US so the result
			// does not depend on the device locale.
			String accessToken = UUID.randomUUID().toString();							
			accessToken += "_" + Constants.getAppPackageName(loginActivity.getApplicationContext());
			
			String sessionUserId = UUID.randomUUID().toString ();				
			sessionUserId += "_" + Constants.getAppPackageName(loginActivity.getApplicationContext());
			
			((BaseApplication) loginActivity.getApplication()).setAccessToken(accessToken.toUpperCase(Locale.US));
			((BaseApplication) loginActivity.getApplication()).setSessionUserId(sessionUserId.toUpperCase(Locale.US));
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookId(loginActivity.loginModel.getId());
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookName(loginActivity.loginModel.getName());   
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookFirstName(loginActivity.loginModel.getFirstName());   
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookLastName(loginActivity.loginModel.getLastName());   
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookEmail(loginActivity.loginModel.getEmail());
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookLink(loginActivity.loginModel.getLink());
			((BaseApplication) loginActivity.getApplication()).getUser().setGender(loginActivity.loginModel.getGender());
			((BaseApplication) loginActivity.getApplication()).getUser().setLocale(loginActivity.loginModel.getLocale());
			((BaseApplication) loginActivity.getApplication()).getUser().setFacebookBirthday(loginActivity.loginModel.getBirthday());
			
			// set the registry type to N4CServerUserRegestryType_JustFacebook
			((BaseApplication) loginActivity.getApplication()).getUser().setRegisteredType(UserRegistryType.N4CServerUserRegestryType_JustFacebook);
			
			((BaseApplication) loginActivity.getApplication()).getUser().saveToPreferences(loginActivity);			
			
			
		}
		// The result code depends only on whether the response carries an error: a null response,
		// or one without an error, gives RESULT_OK.
		if (response != null && response.getError() != null) {				
			loginActivity.setResult(Activity.RESULT_CANCELED);						
		} else {
			loginActivity.setResult(Activity.RESULT_OK);
		} 
		loginActivity.finish();
	}
}
