/*
 * Loader callbacks that fetch the gallery's server data for the fragment's coach through
 * ServerDataLoader, showing progress message 2 meanwhile. A successful response restarts the
 * images loader (id 10) so the grid reloads from the refreshed data. An error response is shown to
 * the user instead.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ServerDataCallbacks extends FragmentLoaderCallbacks {

	final ImageGalleryFragment imageGalleryFragment;
		
	ServerDataCallbacks(ImageGalleryFragment imageGalleryFragment) {
		super(imageGalleryFragment);
		
		this.imageGalleryFragment = imageGalleryFragment;
	}
	
	public void onLoadFinished(Loader<ServerResponse> loader, ServerResponse coachFollowerFromServerResponse) {
		if (imageGalleryFragment.resumeCallback.isShowing()) {	        	
        	imageGalleryFragment.resumeCallback.removeMessage(2);
        }
		
		try {								
			// A null response makes this call throw, which lands in the catch below and is shown
			// as an error.
			if (coachFollowerFromServerResponse.getException() != null) {
				Notifier.showMessage(imageGalleryFragment.getActivity(), null, 
		    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, coachFollowerFromServerResponse.getException());
			} else {
				imageGalleryFragment.getLoaderManager().restartLoader(10, null, imageGalleryFragment.imagesCallbacks);					
			}
		} 
		catch (Exception e) {
			Notifier.showMessage(imageGalleryFragment.getActivity(), null, 
	    			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
		}
		
		super.onLoadFinished(loader, coachFollowerFromServerResponse);			
	}
	
	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {		
		imageGalleryFragment.resumeCallback.addMessage(2, 
				imageGalleryFragment.getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));
		
		try {
			FragmentActivity activity = imageGalleryFragment.getActivity();
			// Seven positional arguments for the server call: slot 0 is the coach id, slot 4 the
			// gallery update type, slots 5 and 6 are -1, and the rest stay null.
			Object[] params = new Object[7];
			params[0] = imageGalleryFragment.coachId;
			params[4] = UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_GALLERY;
			params[5] = -1;
			params[6] = -1;
			loader = new ServerDataLoader(activity, "GetCoachDataFromServerToFollower", params);
						
		} catch (Exception e) {
			// If construction fails, the loader is left null before delegating to super.
			loader = null;
		}

		return super.onCreateLoader(id, args);
	}	

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Untyped entry point: casts and forwards to the typed overload above.
		onLoadFinished((Loader<ServerResponse>) loader, (ServerResponse) data);
	}
	
}
