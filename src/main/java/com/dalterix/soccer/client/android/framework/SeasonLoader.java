/*
 * Loads the followed coach's default season into GameEventsFragment and sets up the screen header.
 * onCreateLoader reads the season id from the application's user and requests that row from the
 * season table. On success handleResult stores the TFVSeason in fragment.season, rebuilds the
 * activity header with the events-distribution title and the filter button, and calls
 * clearLoaders. Other loaders of this fragment read fragment.season: the season branch of
 * EventZonesLoader and the date range of GamesPracticeLoader.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loader callbacks that fill fragment.season from the local season table.
 */
class SeasonLoader extends FragmentLoaderCallbacks
{
//============================================================================================================================================================
//############################################################################################################################################################
//   MEMORY ATTRIBUTES
//############################################################################################################################################################
//============================================================================================================================================================
	final GameEventsFragment fragment;
	

//============================================================================================================================================================
//############################################################################################################################################################
//   CONSTRUCTOR
//############################################################################################################################################################
//============================================================================================================================================================
	SeasonLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// Typed reference used to write season and to pass the fragment and its rootView to the
		// header.
		this.fragment = fragment;
	}

	
//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS handling
//############################################################################################################################################################
//============================================================================================================================================================
	public void handleResult(Loader<AsyncResult> loader, AsyncResult result) 
	{
		// A null result leaves fragment.season unchanged and the header untouched.
		if( result != null )
		{
			// The season is stored before the header is rebuilt and before clearLoaders, so the
			// loaders started afterwards can read it.
			if( result.getError() == null )
			{	
				// Get last season
				this.fragment.season = (TFVSeason)result.getResult();
				
				// Update navigation bar
				TFVDalteRixClientActivity.getInstance().setHeader(
						false,
						false,
						true,
						this.fragment.getActivity().getResources().getString( R.string.TFVStatsByFieldZoneV2TVC_TITLE_EventsDistribution ),
						this.fragment,
						false,
						null,
						false,
						false,
						null,
						false,
						false,
						null,
						false,
						false,
						null,
						true,
						R.drawable.buttons_btn_filter_normal_26x26,
						this.fragment.rootView);
				
				// Then reload data
				this.fragment.clearLoaders();
			}	
			else
				Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError() );
		}	
		
		// Called on every path, after the header and loaders have been handled.
		super.onLoadFinished(loader, result);
	}
	

//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS methods
//############################################################################################################################################################
//============================================================================================================================================================
	@Override
	public Loader<AsyncResult> onCreateLoader( int id, Bundle args )
	{
		// Any failure while reading the user or building the loader leaves the loader null.
		try
		{
			// Get current season id of logged user
			int seasonId = ((BaseApplication)this.fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId();
			
			// Reads the DBTable_Season row keyed by the user's default following season id, with
			// false as the boolean argument.
			this.loader = new DataLoader( 
					this.fragment.getActivity(), 
					this.fragment.coachId, 
					DatabaseTable.DBTable_Season, 
					new Object[]{ seasonId }, 
					false, 
					null, 
					DataType.DATA_TYPE_TABLE, 
					null );
		}
		catch( Exception e )
		{
			// Stored as null and then handed on to the superclass.
			this.loader = null;
		}
		
		// Receives either the DataLoader or null.
		return super.onCreateLoader(id, args);
	}

	/**
	 * Casts the raw result to AsyncResult and forwards it to handleResult.
	 */
	@Override
	public void onLoadFinished( Loader loader, Object result )
	{
		handleResult( loader, (AsyncResult)result );
	}
}
