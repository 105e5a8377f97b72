/*
 * Turns per-zone event counts into percentages for GameEventsFragment. onCreateLoader reads the
 * event view currently shown in the fragment's eventFlipper and builds a DataLoader query for it.
 * When fragment.gameId is positive it queries one game; otherwise it queries the whole of
 * fragment.season. handleResult turns each row's "kDIC_KEY_ENTETIE_VALUE" count into a rounded
 * share of the total, stores the rows in fragment.zoneStats and calls updateViews. Every step
 * reads or writes the fragment's package fields directly, so the fragment must already hold a
 * coach id, the event views and, in the season case, a season.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.Map;

/**
 * A loader-callback object bound to one GameEventsFragment, which it reads its query keys from and
 * writes its results into.
 */
class EventZonesLoader extends FragmentLoaderCallbacks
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
	EventZonesLoader( GameEventsFragment fragment )
	{
		super( fragment );
		
		// The fragment is also kept with its concrete type so that its package fields (gameId,
		// zoneStats, eventViews and others) can be reached without casts.
		this.fragment = fragment;
	}

	
//============================================================================================================================================================
//############################################################################################################################################################
//   LOADERS handling
//############################################################################################################################################################
//============================================================================================================================================================
	public void handleResult( Loader<AsyncResult> loader, AsyncResult result ) 
	{
		// A null result skips all processing, but the call still falls through to
		// super.onLoadFinished below.
		if( result != null )
		{
			if( result.getError() == null )
			{	
				// Get tables
				@SuppressWarnings("unchecked")
				ArrayList<Map<String,Object>> tables = (ArrayList<Map<String,Object>>)result.getResult();
				
				// Store database result in an array
				this.fragment.zoneStats = new ArrayList<Map<String,Object>>();
				
				// First calculate cumulative value
				int cumul = 0;
				// The total must be summed over every row before any row is converted, because
				// each percentage is taken against that total.
				for( int t = 0; t < tables.size(); t++ )
					cumul += (Integer)tables.get(t).get("kDIC_KEY_ENTETIE_VALUE");
				
				// Calculate percentage on that cumul value
				for( int t = 0; t < tables.size(); t++ )
				{
					// If the total is zero (no rows, or every count is 0), each row keeps its raw
					// value and is still added to zoneStats.
					int percent = 0;
					if( cumul > 0 )
					{
						// Worked example: counts 3 and 1 give a total of 4, so 300/4 = 75 and
						// 100/4 = 25. Counts 1, 1, 1 each give 33.33, which rounds to 33, so the
						// rounded values need not add up to 100.
						float math = 100f * (float)((Integer)tables.get(t).get("kDIC_KEY_ENTETIE_VALUE"));
						percent = Math.round( (math / (float)cumul) );
						
						// The percentage overwrites the count in the same map that the loader
						// returned, so after this loop the result rows no longer hold raw counts.
						tables.get(t).put("kDIC_KEY_ENTETIE_VALUE", percent);
					}
					
					// Rows are appended in the order the query returned them.
					this.fragment.zoneStats.add(tables.get(t));
				}
				
				// Then reload data
				this.fragment.updateViews();
			}	
			else
				Notifier.showMessage( this.fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError() );
		}	
		
		// Runs in every branch, whether the result was null, an error or a success.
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
		// Any exception while reading fragment state or building the DataLoader leaves loader null
		// before the call to super.onCreateLoader.
		try
		{
			// A positive gameId selects the single-game query with the arguments [eventType,
			// gameId, owner]. Otherwise the season query gets [eventType, seasonId, false, owner].
			// The order inside each array is the order in which the query receives its parameters.
			if( this.fragment.gameId > 0 )
			{
				// We are in a game filter case
				this.fragment.eventFlipper.getCurrentView().getTag();
				// The tag of the flipper's current view is cast to Integer and used as an index
				// into eventViews, so each flipper child must carry such a tag.
				this.loader = new DataLoader(
						this.fragment.getActivity(),
						this.fragment.coachId,
						null,
						new Object[]{ 
						// gameEventType
						this.fragment.eventViews.get( (Integer)this.fragment.eventFlipper.getCurrentView().getTag() ).eventType,
						// gameId
						this.fragment.gameId,
						this.fragment.eventViews.get( (Integer)this.fragment.eventFlipper.getCurrentView().getTag() ).owner },
						false,
						DatabaseQuery.DBDATA_QUERY_EVENT_ZONES_HITS_FOR_GAME,
						DataType.DATA_TYPE_QUERY,
						null);
			}
			else
			{
				// We are in a whole season case
				this.loader = new DataLoader( 
						this.fragment.getActivity(), 
						this.fragment.coachId, 
						null, 
						new Object[]{ 
						// gameEventType
						this.fragment.eventViews.get( (Integer)this.fragment.eventFlipper.getCurrentView().getTag() ).eventType,
						// seasonId
						this.fragment.season.getRowId(),
						false,
						this.fragment.eventViews.get( (Integer)this.fragment.eventFlipper.getCurrentView().getTag() ).owner },
						false, 
						DatabaseQuery.DBDATA_QUERY_EVENT_ZONES_HITS_FOR_ALL_GAMES, 
						DataType.DATA_TYPE_QUERY, 
						null );
			}	
		}
		catch( Exception e )
		{
			// Stored as null and then handed on to the superclass unchanged.
			this.loader = null;
		}
		
		// The superclass is called after this.loader is set, whether it holds a DataLoader or
		// null.
		return super.onCreateLoader(id, args);
	}

	/**
	 * The loader framework calls this with raw types, so it casts the result to AsyncResult and
	 * delegates to handleResult.
	 */
	@Override
	public void onLoadFinished( Loader loader, Object result )
	{
		handleResult( loader, (AsyncResult)result );
	}
}
