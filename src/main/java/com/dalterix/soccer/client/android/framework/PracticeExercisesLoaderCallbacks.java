/*
 * Loads all exercise associations of the fragment's practice and puts them into its list.
 * onCreateLoader builds a DataLoader that runs DBDATA_QUERY_ALL_EXERCISES_FROM_PRACTICE for the
 * practice's row id under the fragment's coachId. onLoadFinished routes to deliverResult, which
 * shows any error or otherwise updates the fragment, then hands the result to the base class.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PracticeExercisesLoaderCallbacks extends FragmentLoaderCallbacks
{
	final PracticeDetailFragment	fragment;

	PracticeExercisesLoaderCallbacks(PracticeDetailFragment fragment)
	{
		super(fragment);

		this.fragment = fragment;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args)
	{
		// The base class builds the returned loader from this field
		loader = new DataLoader(fragment.getActivity(), fragment.coachId, null, new Object[] { fragment.practice.getRowId() }, false, DatabaseQuery.DBDATA_QUERY_ALL_EXERCISES_FROM_PRACTICE, DataType.DATA_TYPE_QUERY, null);

		return super.onCreateLoader(id, args);
	}

	public void deliverResult(Loader<AsyncResult> loader, AsyncResult result)
	{
		// A null result changes nothing and is only passed on to the base class.
		if (result != null)
		{
			if (result.getError() != null)
			{
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			}
			else
			{
				// The cast assumes a successful result is a list of TFVPraticeExerciseAssoc. The
				// list is written back into the practice so it is saved with it and read again on
				// restore.
				fragment.exerciseAssocs = ((ArrayList<TFVPraticeExerciseAssoc>) result.getResult());
				fragment.practice.setExternalPracticeExerciseAssocs(fragment.exerciseAssocs);

				// fragment.adapter is created in onCreateView, which runs before onResume restarts
				// this loader.
				fragment.adapter.setExercises(fragment.exerciseAssocs);
				fragment.adapter.setNotifyOnChange(true);
			}
		}
		super.onLoadFinished(loader, result);
	}

	// Forwards the untyped callback to the typed handler
	@Override
	public void onLoadFinished(Loader loader, Object data)
	{
		deliverResult(loader, (AsyncResult) data);
	}
}
