/*
 * Loads a single game row for the followed coach into GameEventsFragment. onCreateLoader first
 * adds progress message 1, which names the user's default following coach, and then creates a
 * DataLoader on the game table keyed by fragment.gameId. handleResult removes message 1 if it is
 * showing and stores the returned TFVGame in fragment.game. It then calls clearLoaders and
 * updateViews, or shows the error through Notifier. Message id 1 is added in onCreateLoader and
 * removed in handleResult, so the two calls must stay paired.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loader callbacks that fill fragment.game from the local game table.
 */
class FollowerGameLoader extends FragmentLoaderCallbacks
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
	FollowerGameLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// Typed reference used to read gameId and coachId and to write game.
		this.fragment = fragment;
	}


//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS handling
//############################################################################################################################################################
//============================================================================================================================================================
	public void handleResult( Loader<AsyncResult> loader, AsyncResult result ) 
	{
		// Removes the progress message added under id 1 in onCreateLoader. This happens before the
		// result is checked, so the message also goes away on null or error results.
		if( this.fragment.resumeCallback.isShowing() == true )
			this.fragment.resumeCallback.removeMessage( 1 );
		
		// A null result leaves fragment.game unchanged and triggers no reload.
		if( result != null )
		{
			// Only a result without an error is treated as a TFVGame.
			if( result.getError() == null )
			{	
				// Get coach's game
				this.fragment.game = (TFVGame)result.getResult();
				
				// Then reload data
				this.fragment.clearLoaders();
				// fragment.game is assigned before clearLoaders and updateViews, so both calls see
				// the newly loaded game.
				this.fragment.updateViews();
			}	
			else
				Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError() );
		}	
		
		// Called on every path, after the fragment has been updated.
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
		// We start progress dialog
		this.fragment.resumeCallback.addMessage( 1, this.fragment.getString(R.string.TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach, ((BaseApplication)this.fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachName() ) );
		
		// The progress message is added before the try, so it is shown even if the DataLoader
		// cannot be built.
		try
		{
			// Reads the DBTable_Game table with fragment.gameId as the only key. Unlike the
			// query-based loaders in this package, it passes true as the boolean argument.
			this.loader = new DataLoader( 
					this.fragment.getActivity(), 
					this.fragment.coachId, 
					DatabaseTable.DBTable_Game, 
					new Object[]{ this.fragment.gameId }, 
					true, 
					null, 
					DataType.DATA_TYPE_TABLE, 
					null );
		}
		catch( Exception e )
		{
			// This loader also prints the stack trace, then falls back to a null loader like the
			// others.
			e.printStackTrace();
			this.loader = null;
		}
		
		// Receives either the new DataLoader or null.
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
