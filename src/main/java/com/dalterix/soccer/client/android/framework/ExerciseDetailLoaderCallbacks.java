/*
 * Loads one exercise record for an exercise detail fragment and hands it back to that fragment.
 * onCreateLoader first shows progress message 1, naming the default followed coach, and then
 * builds a DataLoader over the exercise table, keyed by the fragment's exerciseId and the language
 * code of its practice-exercise association. When loading ends, onLoadFinished routes to
 * deliverResult, which removes that message and shows any error. Otherwise it stores the exercise
 * on the fragment and calls the fragment's clearLoaders, then passes the result on to the base
 * class.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVExercise;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ExerciseDetailLoaderCallbacks extends FragmentLoaderCallbacks
{
	final ExerciseDetailFragment	fragment;

	ExerciseDetailLoaderCallbacks(ExerciseDetailFragment fragment)
	{
		super(fragment);

		this.fragment = fragment;
	}

	public void deliverResult(Loader<AsyncResult> loader, AsyncResult result)
	{
		// The message is removed only while the dialog is showing, so a result that arrives after
		// the dialog closed does not touch it.
		if (fragment.resumeCallback.isShowing())
		{
			fragment.resumeCallback.removeMessage(1);
		}

		if (result != null)
		{
			if (result.getError() != null)
			{
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			}
			else
			{
				// The cast assumes a load without an error always carries a TFVExercise.
				fragment.exercise = (TFVExercise) result.getResult();

				// This runs only after the exercise field is set, so clearLoaders sees the new
				// record.
				fragment.clearLoaders();
			}
		}

		// The base class is told in every case, including a null result or an error.
		super.onLoadFinished(loader, result);
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args)
	{
		fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach, ((BaseApplication) fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachName()));

		// The base class builds the returned loader from this field
		loader = new DataLoader(fragment.getActivity(), ((BaseApplication) fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), DatabaseTable.DBTable_Exercise, new Object[] { fragment.exerciseId }, true, null, DataType.DATA_TYPE_TABLE, new Object[] { fragment.practiceExerciseAssoc.getLanguageCode() });

		return super.onCreateLoader(id, args);
	}

	// Forwards the untyped callback to the typed handler
	@Override
	public void onLoadFinished(Loader loader, Object data)
	{
		deliverResult(loader, (AsyncResult) data);
	}
}
