/*
 * Logs the user out off the UI thread and then restarts the main activity. The background step
 * deletes the local database and journal for each followed id, asks the application to log out,
 * and removes unreferenced images. Message 1 on the fragment's shared progress dialog is shown
 * before this work and removed after it.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Intent;
import android.os.AsyncTask;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ServerDataSync;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.UserRegistryType;

import java.io.File;

class LogoutTask extends AsyncTask<Void, Void, Void> {
	final SettingsFragment settingsFragment;
	LogoutTask(SettingsFragment fragment){
		settingsFragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return clearLocalData(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		this.restartApp(result);
	}

	@Override
	protected void onPreExecute() {
		// Message id 1 belongs to this task, RegistrationIdTask uses 3 and the loader uses 2, so
		// removing one message never drops another step's message.
		settingsFragment.resumeCallback.addMessage(1, settingsFragment.getString(StringResourceIds.MISC_Logout));
		super.onPreExecute();
	}

	protected Void clearLocalData(Void... params) {
		final UserPreferences user = ((BaseApplication) settingsFragment.getActivity().getApplication()).getUser();
		// With no user, no files are deleted and logout receives false as its second argument.
		// With a user, the flag is true only for the two registry types checked below.
		if(user != null){
			if(user.getAssocToUserRequest() != null && user.getAssocToUserRequest().getServerUserRequestsList() != null){
	  			for(TFVN4CServerUserReq req: user.getAssocToUserRequest().getServerUserRequestsList()){
	  				// Files are named per followed id: id 7 gives dalterix_client_db_7.db and
	  				// dalterix_client_db_7.db-journal, and each file is deleted only if it exists.
	  				File dbFile = settingsFragment.getActivity().getDatabasePath("dalterix_client_db_" + req.getFollowedId() + ".db");
	  				if(dbFile.exists()){
	  					dbFile.delete();
	  				}
	  				File journalFile = settingsFragment.getActivity().getDatabasePath("dalterix_client_db_" + req.getFollowedId() + ".db-journal");
	  				if(journalFile.exists()){
	  					journalFile.delete();
	  				}
	  			}
	  		}
		}
		((BaseApplication) settingsFragment.getActivity().getApplication()).logout(settingsFragment.getActivity(), 
				user != null && (user.getRegisteredType() 
					== UserRegistryType.N4CServerUserRegestryType_JustFacebook || 
						user.getRegisteredType() ==
							UserRegistryType.N4CServerUserRegestryType_FacebookAndServerRegistry));
		// Image cleanup runs only after the databases and the user state have been cleared.
		ServerDataSync.deleteUnreferencedImages(settingsFragment.getActivity());
		return null;
	}

	protected void restartApp(Void result) {
		// The message is removed only while the dialog is showing, because onResume may already
		// have dismissed everything.
		if(settingsFragment.resumeCallback.isShowing()){
			settingsFragment.resumeCallback.removeMessage(1);
		}	
	  	//Restart the app
	  	Intent i = new Intent(settingsFragment.getActivity(), TFVDalteRixClientActivity.class);
	  	// CLEAR_TOP finishes any activities above an existing instance of the main activity, so
	  	// the restarted app comes up on top of its task.
	  	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	  	settingsFragment.startActivity(i);
		super.onPostExecute(result);
	}
}
