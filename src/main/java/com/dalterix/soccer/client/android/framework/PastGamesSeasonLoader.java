/*
 * Loads the past games of the followed coach's default season and picks a game when the fragment
 * has none. onCreateLoader takes the season id from the application's user and runs the
 * DBDATA_QUERY_ALL_PAST_GAMES_FROM_SEASON query. handleResult sets gameSelected and gameId from
 * the first returned game only if fragment.gameId is not positive, then calls clearLoaders. When
 * the list is null or empty nothing changes and no reload is triggered.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Loader callbacks that supply a default game selection from the season's past games.
 */
class PastGamesSeasonLoader extends FragmentLoaderCallbacks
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
	PastGamesSeasonLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// Typed reference used to read and set gameId and gameSelected.
		this.fragment = fragment;
	}

	
//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS handling
//############################################################################################################################################################
//============================================================================================================================================================
	public void handleResult(Loader<AsyncResult> loader, AsyncResult result) 
	{
		// A null result leaves the fragment unchanged.
		if( result != null )
		{
			if( result.getError() == null )
			{	
				// We got past games for this season
				ArrayList<TFVGame> games = (ArrayList<TFVGame>)result.getResult();
				
				// A null or empty list means no game can be selected, so clearLoaders is not
				// called either.
				if( games != null && games.size() > 0 )
				{
					// Select first game of the season if none selected by user
					if( this.fragment.gameId <= 0 )
					{
						// Only a gameId of zero or less is replaced, so a game the user already
						// chose is kept. Example: with gameId 0 and games whose row ids are 12 and
						// 15, gameId becomes 12.
						this.fragment.gameSelected = true;
						// Takes the first game in the order the query returned.
						this.fragment.gameId = games.get(0).getRowId();
					}
					
					// We must now reload all data for stats displays
					this.fragment.clearLoaders();
				}
			}
			else
				Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError() );
		}	
		
		// Called on every path, after any selection has been made.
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
		// Any failure while reading the user or building the query leaves the loader null.
		try
		{
			// Get current season id of logged user
			int seasonId = ((BaseApplication)this.fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId();
			
			// The season id comes from the application's user rather than from fragment.season, so
			// this loader does not depend on SeasonLoader having finished.
			this.loader = new DataLoader( 
					this.fragment.getActivity(), 
					this.fragment.coachId, 
					null, 
					new Object[]{ seasonId }, 
					false, 
					DatabaseQuery.DBDATA_QUERY_ALL_PAST_GAMES_FROM_SEASON, 
					DataType.DATA_TYPE_QUERY, 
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
