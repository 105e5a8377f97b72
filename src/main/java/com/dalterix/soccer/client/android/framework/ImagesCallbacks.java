/*
 * Loader callbacks that load the gallery's images with ImagesLoader and hand the list to the
 * ImageGalleryFragment's adapter. They show progress message 1 while loading and remove it when
 * done.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ImagesLoader;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class ImagesCallbacks extends FragmentLoaderCallbacks {

	final ImageGalleryFragment imageGalleryFragment;

	ImagesCallbacks(ImageGalleryFragment imageGalleryFragment) {
		super(imageGalleryFragment);

		this.imageGalleryFragment = imageGalleryFragment;
	}

	public void onLoadFinished(Loader<ArrayList<TFVImages>> loader, ArrayList<TFVImages> printerModels) {
		// A null result clears the adapter instead of keeping stale images; an error while storing
		// the list is shown to the user.
		if (printerModels != null) {
			try {			
				imageGalleryFragment.images = printerModels;

				imageGalleryFragment.adapter.setImages(imageGalleryFragment.images);
			} 
			catch (Exception e) {
				Notifier.showMessage(imageGalleryFragment.getActivity(), e.getMessage(), 
	        			NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,false, e);
			}
		} else {
			imageGalleryFragment.adapter.setImages(null);
		}

		// Removes message 1, the one added in onCreateLoader.
		if (imageGalleryFragment.resumeCallback.isShowing()) {	        	
			imageGalleryFragment.resumeCallback.removeMessage(1);
		}

		super.onLoadFinished(loader, printerModels);			
	}

	@Override
	public Loader<ArrayList<TFVImages>> onCreateLoader(int id, Bundle args) {		
		imageGalleryFragment.resumeCallback.addMessage(1, 
				imageGalleryFragment.getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));

		// Built from the fragment's current coachId, imageType, gameId and playerId, so those must
		// be set by newInstance or restored state before the loader starts.
		loader = new ImagesLoader(imageGalleryFragment.getActivity(), 
				imageGalleryFragment.coachId, imageGalleryFragment.imageType, imageGalleryFragment.gameId, imageGalleryFragment.playerId);

		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Untyped entry point: casts and forwards to the typed overload above.
		onLoadFinished((Loader<ArrayList<TFVImages>>) loader, (ArrayList<TFVImages>) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		imageGalleryFragment.adapter.setImages(null);

		super.onLoaderReset(loader);
	}        
}
