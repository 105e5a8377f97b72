package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loads one practice row from the local database and hands it to the detail fragment. Progress
 * slot 2 is shown on create and hidden on delivery, so both ids must stay equal.
 */
class PracticeLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final PracticeDetailFragment2 fragment;
	
	PracticeLoaderCallbacks(final PracticeDetailFragment2 fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle arguments) {
		fragment.resumeCallback.addMessage(2, fragment.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
		
		try {
			// Any failure building the loader leaves it null; the base class then receives a null
			// loader.
			loader = new DataLoader(fragment.getActivity(), 
            						((BaseApplication)(fragment.getActivity().getApplication())).getUser().getUserId(),
            						DatabaseTable.DBTable_Pratice, 
            						new Object[] {fragment.practice.getRowId()},
            						true,
            						null,
            						DataType.DATA_TYPE_TABLE, 
    						        null);
		} catch (Exception e) {
			e.printStackTrace();
			loader = null;
		}
		
    	return super.onCreateLoader(id, arguments);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		deliverPractice(loader, (AsyncResult)data);
	}

	/**
	 * A null result changes nothing. An error result only shows a message, so the fragment keeps
	 * its previous practice.
	 */
	public void deliverPractice(Loader<AsyncResult> loader, AsyncResult data) {
		
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(2);
		}
		if (data != null) {
			if (data.getError() != null) {
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, data.getError());
			} else {
				// The practice is replaced before loadPractice runs, so the view is rebuilt from
				// the fresh row.
				fragment.practice = (TFVPratice) data.getResult();
				fragment.updateDetails();
			}
		}
		
		super.onLoadFinished(loader, data);
	}
}
