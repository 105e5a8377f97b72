/*
 * Runs a server sync that pulls the coach data for one practice down to a follower, then reloads
 * that practice in the detail fragment. onCreateLoader shows progress message 1 and builds the
 * ServerDataLoader for the practice's row id. deliverFollowerSync removes that message and reports
 * any server error. It then restarts loader 19 with the fragment's practiceCallbacks, so the
 * practice is re-read after every sync attempt, whether it failed or not.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class FollowerSyncLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final PracticeDetailFragment2 fragment;
	
	FollowerSyncLoaderCallbacks(final PracticeDetailFragment2 fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle arguments) {
    	
		// Key 1 is removed again in deliverFollowerSync when the sync completes.
		fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));

		try {
			loader = new ServerDataLoader(fragment.getActivity(), "GetCoachDataFromServerToFollower", new Object[] { fragment.coachId, 
	    			DateUtils.formatNowUtc(true), 
	    			null,
	    			null,
	    			UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PRACTICE, 
	    			-1,
	    			-1,
	    			fragment.practice.getRowId() });
		} catch (Exception e) {
			// If construction throws, the inherited loader field stays null before the call is
			// delegated to the base class.
			loader = null;
		}
		return super.onCreateLoader(id, arguments);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		deliverFollowerSync(loader, (ServerResponse)data);
	}

	public void deliverFollowerSync(Loader<ServerResponse> loader, ServerResponse data) {
		
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(1);
		}
		try {
			// If data itself is null, getException throws, and the catch below reports that
			// exception instead.
			if (data.getException() != null) {
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, data.getException());
			}
		}
		catch (Exception e) {
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		
		Bundle arguments = null;
		// This runs after both success and error, so the practice view is refreshed after every
		// sync attempt.
		fragment.getLoaderManager().restartLoader(19, arguments, fragment.practiceCallbacks);
		
		super.onLoadFinished(loader, data);
	}
}
