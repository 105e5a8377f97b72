/*
 * Loads the alternative positions of the fragment's player and indexes them by row id, which the
 * adapter uses for its check marks. onCreateLoader builds a query DataLoader that takes the
 * player's row id as its only parameter. onLoadFinished casts its arguments and forwards to
 * handleResult, which shows a Notifier message on error, or on success replaces
 * fragment.alternativePositionsById and refreshes the adapter. Unlike AllPositionsLoaderCallbacks,
 * it adds no progress message.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class AlternativePositionsLoaderCallbacks extends FragmentLoaderCallbacks
{
	final AlternativePositionsFragment fragment;
	AlternativePositionsLoaderCallbacks(AlternativePositionsFragment fragment)
	{
		super(fragment);
		this.fragment = fragment;
	}
	
	public void handleResult(Loader<AsyncResult> loader, AsyncResult result)
	{
		if (result == null)
		{
		}
		else if (result.getError() != null)
		{
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
		}
		else
		{
			ArrayList<TFVPosition> alternativePositions = (ArrayList<TFVPosition>) result.getResult();
			// A new map on each success drops marks left from a previous load; a null list leaves
			// it empty, so no row is marked.
			fragment.alternativePositionsById = new SparseArray<TFVPosition>();
			if (alternativePositions != null)
			{
				for (int i = 0; i < alternativePositions.size(); i++)
				{
					// Example: results with row ids 3 and 7 give keys 3 and 7, so those two
					// position rows show the mark. A repeated row id keeps the later entry.
					fragment.alternativePositionsById.put(alternativePositions.get(i).getRowId(), alternativePositions.get(i));
				}
			}
			// Only redraws the rows; the list of positions itself comes from loader 40.
			fragment.adapter.notifyDataSetChanged();
		}
		super.onLoadFinished(loader, result);
	}
	
	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args)
	{
		// Queries the alternatives for this player's row id from the fragment's coach database.
		loader = new DataLoader(fragment.getActivity(), 
				fragment.coachId, 
				null, new Object[]{ fragment.player.getRowId() }, false, DatabaseQuery.DBDATA_QUERY_ALTERNATIVE_POSITIONS, 
				DataType.DATA_TYPE_QUERY, null);
		// Requires fragment.player to be non-null, which comes from newInstance or the saved
		// state.
		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object result)
	{
		handleResult((Loader<AsyncResult>) loader, (AsyncResult) result);
	}
}
