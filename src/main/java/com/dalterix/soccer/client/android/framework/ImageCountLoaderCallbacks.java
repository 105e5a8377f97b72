/*
 * Counts the images stored for one game through a local database query and shows the number on the
 * game detail fragment. onCreateLoader posts progress message 4 and builds a DataLoader for the
 * game's row id. onLoadFinished casts the data and forwards it to onImageCountLoaded. That method
 * clears message 4, then either shows the error or stores the count and writes it into
 * gamePicturesValueView.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ImageCountLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final GameDetailsFragment fragment;
	
	ImageCountLoaderCallbacks(GameDetailsFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	public void onImageCountLoaded(Loader<AsyncResult> loader,
			AsyncResult ar) {
		if (fragment.resumeCallback.isShowing())
			fragment.resumeCallback.removeMessage(4);
		// With a null result neither the error nor the count is touched, and the view keeps its
		// old text.
		if (ar != null) {
			if (ar.getError() != null) {
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ar.getError());
			} else {
				// The result is cast to Integer and displayed through String.valueOf, so a count
				// of 7 appears as the text 7.
				fragment.imageCount = (Integer) ar.getResult();
				fragment.gamePicturesValueView.setText(String.valueOf(fragment.imageCount));
			}
		}
		super.onLoadFinished(loader, ar);
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		fragment.resumeCallback.addMessage(4, fragment.getString(R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
		try {
    		loader = new DataLoader(fragment.getActivity(), 
					((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
					null,
					new Object [] {fragment.game.getRowId()}, 
					true, 
					DatabaseQuery.DBDATA_QUERY_NUMBER_OF_IMAGES_FOR_GAME, 
					DataType.DATA_TYPE_QUERY, 
					null);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure while building the loader is printed and leaves the field null.
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onImageCountLoaded(loader, (AsyncResult) data);
	}

}
