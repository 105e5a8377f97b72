/*
 * Asks the server to refresh one game's data for the follower. onCreateLoader shows progress
 * message 2 and builds a ServerDataLoader that calls "GetCoachDataFromServerToFollower" with the
 * current UTC time, the single-game update type and the row id of fragment.game. handleResult
 * ignores the response content: it removes message 2, resets the fragment's two game-selection
 * flags and calls clearLoaders. The flags are reset whatever the response, so a failed update also
 * ends the pending selection.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

/**
 * Loader callbacks for the server-side update of the currently selected game.
 */
class GameDetailsUpdateLoader extends FragmentLoaderCallbacks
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
	GameDetailsUpdateLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// Typed reference used to read coachId and game and to reset the selection flags.
		this.fragment = fragment;
	}

	
//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS handling
//############################################################################################################################################################
//============================================================================================================================================================
	public void handleResult(Loader<ServerResponse> loader, ServerResponse result) 
	{
		// Stop progress dialog
		if( this.fragment.resumeCallback.isShowing() == true )
			this.fragment.resumeCallback.removeMessage( 2 );

		// Reset game selection flags
		this.fragment.gameSelected = false;
		// Both flags are cleared on every outcome, including a null response or one carrying an
		// exception.
		this.fragment.gameSelectionPending = false;
		
		// Runs after the flags are reset, so anything started by clearLoaders sees no pending
		// selection.
		this.fragment.clearLoaders();
		
		// The response goes on to the superclass without being inspected here.
		super.onLoadFinished(loader, result);
	}
	
	
	
//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS methods
//############################################################################################################################################################
//============================================================================================================================================================
	@Override
	public Loader<ServerResponse> onCreateLoader( int id, Bundle args )
	{
		// We start progress dialog
		this.fragment.resumeCallback.addMessage( 2, this.fragment.getString(R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3) );
		
		// Message 2 has already been added, so if the loader ends up null the message stays until
		// something else removes it.
		try
		{
			// Only the game row id is set; the date range is null and the other id is -1, so
			// fragment.game must be non-null or the loader becomes null.
			this.loader = new ServerDataLoader( 
					this.fragment.getActivity(), 
 					"GetCoachDataFromServerToFollower", 
 					this.fragment.coachId, 
 					DateUtils.formatNowUtc(true), 
 					null, 
 					null, 
 					UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME, 
 					-1, 
 					this.fragment.game.getRowId());
		}
		catch( Exception e )
		{
			// Any failure while building the request, including a null fragment.game, leaves the
			// loader null.
			this.loader = null;
		}
		
		// Receives either the ServerDataLoader or null.
		return super.onCreateLoader(id, args);
	}

	/**
	 * Casts the raw result to ServerResponse and forwards it to handleResult.
	 */
	@Override
	public void onLoadFinished( Loader loader, Object result )
	{
		handleResult( loader, (ServerResponse)result );
	}
}
