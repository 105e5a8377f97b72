/*
 * Runs the set-default-following-coach action for the tapped season row and then commits the
 * choice in the fragment. onCreateLoader reads the tapped position, finds the index of the
 * matching active request and builds a FollowingCoachLoader. On a null or non-Exception result,
 * onLoadFinished moves the pending pair into the selected pair and publishes it through
 * setPendingArgs. It then schedules message 1 on the fragment's delayed handler after 500 ms. An
 * Exception result instead clears the pending pair and shows the error.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.FollowingCoachAction;
import com.dalterix.soccer.client.android.framework.control.FollowingCoachLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class SetDefaultCoachLoaderCallbacks extends FragmentLoaderCallbacks<Object> {
	
	/**
	 * Saved in onCreateLoader so that onLoadFinished reads the coach id from the same row.
	 */
	private int position;
	
	final SeasonListFragment fragment;
	
	SetDefaultCoachLoaderCallbacks(final SeasonListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle arguments) {

    	fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6));
        
    	// Defaults to 0 when the extra is absent, which selects the first season row.
    	position = arguments.getInt("com.dalterix.soccer.client.android.extra_position", 0);
    		
    	// Stays 0 when no active request matches, so the first request's index is sent.
    	int requestNumber = 0;
    	for (int cnt=0; cnt < ((BaseApplication)fragment.getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size(); cnt++) 
    	{
    		TFVN4CServerUserReq request = ((BaseApplication)fragment.getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(cnt);
    		
    		// With no pending choice (a negative id), the currently selected coach is matched
    		// instead of the pending one.
    		if (request.getFollowedId().equals(fragment.pendingSeasonId < 0 ? fragment.selectedCoachId : fragment.pendingCoachId)) 
    		{
    			requestNumber = cnt;
    			break;
    		}    		
    	}
    	
    	// The coach id comes from the tapped row and the season id from the pending choice.
    	loader = new FollowingCoachLoader(fragment.getActivity(), 
	                							 FollowingCoachAction.SET_DEFAULT_FOLLOWING_COACH, 
	                							 (String)fragment.seasons.get(position)[0], 
	                							 requestNumber,
	                							 0,
	                							 null,
	                							 fragment.pendingSeasonId);
        
    	return super.onCreateLoader(id, arguments);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(1);
		}
		
		if (data != null) { 
	    	try { 
	        	if (data != null && data instanceof Exception) {
	       				// Rethrowing sends an Exception result to the same catch block as failures
	       				// thrown below.
	       				throw (Exception)data; 
	        	} 
	        	 
	    		fragment.selectedCoachId = fragment.pendingCoachId;
	    		fragment.selectedSeasonId = fragment.pendingSeasonId;
	        	 
	    		fragment.pendingCoachId = null;
	    		fragment.pendingSeasonId = -1;
	    		
	    		// seasons is indexed by the position saved in onCreateLoader; if the list was
	    		// reloaded in between, the index refers to the new list.
	    		TFVDalteRixClientActivity.setPendingArgs(new Object[] {fragment.selectedSeasonId, (String)fragment.seasons.get(position)[0]});
	        	fragment.adapter.notifyDataSetChanged();
	        	 
	        	// DelayedPopHandler handles message 1 after 500 ms, refreshing the activity and
	        	// popping this fragment.
	        	SeasonListFragment.delayedHandler.sendEmptyMessageDelayed(1, 500);
	    	} 
	    	catch (Exception e) { 
	    		// A failed change drops only the pending pair, so the previous selection is shown
	    		// as checked again.
	    		fragment.pendingCoachId = null;
	    		fragment.pendingSeasonId = -1;
	        	fragment.adapter.notifyDataSetChanged();

	        	Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e); 
	    	}   		
	    } 
		else { 
			// A null result counts as success and commits the pending pair in the same way as the
			// branch above.
			fragment.selectedCoachId = fragment.pendingCoachId;
	    	fragment.selectedSeasonId = fragment.pendingSeasonId;
	     
	    	fragment.pendingCoachId = null;
	    	fragment.pendingSeasonId = -1;
	    	
	    	TFVDalteRixClientActivity.setPendingArgs(new Object[] {fragment.selectedSeasonId, (String)fragment.seasons.get(position)[0]});
	    	fragment.adapter.notifyDataSetChanged();
	    	
	    	SeasonListFragment.delayedHandler.sendEmptyMessageDelayed(1, 500); 
	    } 
		super.onLoadFinished(loader, data);
	}
}
