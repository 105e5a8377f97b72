/*
 * Loads the whole position table for the fragment's coach and fills the fragment's position list.
 * onCreateLoader adds progress message 1 to the fragment's dialog and builds a DataLoader over the
 * position table. onLoadFinished casts its arguments and forwards to handleResult, which removes
 * that message, then either reports the error through Notifier or stores the list in
 * fragment.positions and pushes it into the adapter. It runs alongside
 * AlternativePositionsLoaderCallbacks, and both write into the same fragment and adapter.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class AllPositionsLoaderCallbacks extends FragmentLoaderCallbacks
{
	final AlternativePositionsFragment fragment;
	AllPositionsLoaderCallbacks(AlternativePositionsFragment fragment)
	{
		super(fragment);
		this.fragment = fragment;
	}
	
	public void handleResult(Loader<AsyncResult> loader, AsyncResult result)
	{
		// Message 1 is the one added in onCreateLoader; it is removed only while the dialog is
		// showing.
		if (fragment.resumeCallback.isShowing() == true)
			fragment.resumeCallback.removeMessage(1);
		// A null result updates nothing, but the base class is still told the load finished.
		if (result == null)
		{
		}
		else if (result.getError() != null)
		{
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
		}
		else
		{
			ArrayList<TFVPosition> allPositions = (ArrayList<TFVPosition>) result.getResult();
			fragment.positions = allPositions;
			fragment.adapter.setItems(fragment.positions);
			fragment.adapter.notifyDataSetChanged();
		}
		// Reached on null, error and success alike, so the base class always sees the load end.
		super.onLoadFinished(loader, result);
	}
	
	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args)
	{
		fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
		// The loader field is set before super.onCreateLoader is called, and that call's return
		// value is what the LoaderManager receives.
		loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Position, null, false, null, DataType.DATA_TYPE_TABLE_ARRAY, null);
		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object result)
	{
		handleResult((Loader<AsyncResult>) loader, (AsyncResult) result);
	}
}
