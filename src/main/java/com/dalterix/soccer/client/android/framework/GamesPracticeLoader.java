/*
 * Pulls the followed coach's game table from the server for the span from the start of the current
 * season until now. onCreateLoader shows progress message 3, marks fragment.seasonLoaded, and
 * builds a ServerDataLoader of type CLIENT_TABLE_GAMES. handleResult removes message 3 and either
 * reports the response's exception through Notifier or calls clearLoaders. fragment.season must
 * already be set, because its start date bounds the request.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loader callbacks that refresh the server copy of the season's games for the followed coach.
 */
class GamesPracticeLoader extends FragmentLoaderCallbacks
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
	GamesPracticeLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// Typed reference used to read season and to set seasonLoaded.
		this.fragment = fragment;
	}

	/**
	 * Turns the server response into either an error message or a reload of the fragment's
	 * loaders.
	 */
	public void handleResult( Loader<ServerResponse> loader, ServerResponse result ) 
	{
		// Removes the progress message added under id 3 in onCreateLoader, before the result is
		// examined.
		if( this.fragment.resumeCallback.isShowing() == true )
			this.fragment.resumeCallback.removeMessage( 3 );
		
		// Calling getException on a null result throws a NullPointerException. It is caught below
		// and shown to the user as an error.
		try
		{
			// A response that carries an exception is only reported, and the loaders are not
			// cleared.
			if( result.getException() != null )
				Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getException() );
			else
				this.fragment.clearLoaders();
		}
		catch(Exception e)
		{
			// Exceptions raised while handling the response are shown the same way as server
			// exceptions.
			Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e );
		}
		
		// Reached after both the normal path and the catch path.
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
		// Message id 3 matches the removeMessage(3) call in handleResult. The sibling loaders use
		// ids 1 and 2.
		this.fragment.resumeCallback.addMessage( 3, this.fragment.getString(R.string.TFVPlayerStatsDetailsVC_JNOTIFIER_LoadingGamesPractices_V7) );
		
		try
		{
			// Set before the loader is built, so it stays true even if construction fails below.
			fragment.seasonLoaded = true;
			
			// The coach id comes from the application's user rather than from fragment.coachId.
			// The date range runs from season.getDateStart() to the current UTC time, and both
			// trailing ids are -1.
			this.loader = new ServerDataLoader( 
					this.fragment.getActivity(), 
 					"GetCoachDataFromServerToFollower", 
 					((BaseApplication)this.fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
 					DateUtils.formatNowUtc(true), 
 					this.fragment.season.getDateStart(), 
 					DateUtils.formatNowUtc(true), 
 					UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES, // Game table
 					-1, 
 					-1 
 					);
		}
		catch( Exception e )
		{
			// A failure, for example from a null fragment.season, leaves the loader null while
			// seasonLoaded remains true.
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
