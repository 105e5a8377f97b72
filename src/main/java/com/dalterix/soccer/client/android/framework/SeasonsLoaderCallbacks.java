/*
 * Queries the stored seasons and fills the season list adapter with the rows. When singleCoach is
 * set, it runs the all-seasons query bound to the current user's id; otherwise it runs the
 * all-coaches query with no arguments. deliverSeasons stores the rows in the fragment, where
 * onItemClick and SetDefaultCoachLoaderCallbacks index into them by list position.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class SeasonsLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final SeasonListFragment fragment;
	
	SeasonsLoaderCallbacks(final SeasonListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle arguments) {
    	
		String userId = ((BaseApplication)(fragment.getActivity().getApplication())).getUser().getUserId();
		// Construction has no try/catch, so a failure here propagates out of onCreateLoader.
		loader = new DataLoader(fragment.getActivity(), 
                						 null, null, 
                						 fragment.singleCoach ? new Object[] {userId} : new Object[] {},  
                						 false,
                						 fragment.singleCoach ? DatabaseQuery.DBDATA_QUERY_ALL_SEASONS : DatabaseQuery.DBDATA_QUERY_ALL_SEASONS_FOR_ALL_COACHS,
                						 DataType.DATA_TYPE_QUERY, 
                						 null);
    	
    	return super.onCreateLoader(id, arguments);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		deliverSeasons(loader, (AsyncResult)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		
		// Emptying the adapter on reset keeps the list from showing rows from a result the loader
		// no longer holds.
		fragment.adapter.replaceAll(null);
		
		super.onLoaderReset(loader);
    }
	
	@SuppressWarnings("unchecked")
	public void deliverSeasons(Loader<AsyncResult> loader, AsyncResult data) {
		
		if (data != null) {
			// On error, the previous rows stay in both seasons and the adapter.
			if (data.getError() != null) {
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, data.getError());
			} else {
				
				// The adapter is filled from this same list in order, so list positions match
				// indexes into seasons.
				fragment.seasons = (ArrayList<Object[]>)data.getResult();
				fragment.adapter.replaceAll(fragment.seasons);
			}
		}
		else {
			fragment.adapter.replaceAll(null);
		}
		
		super.onLoadFinished(loader, data);
	}
}
