package com.dalterix.soccer.client.android.framework.utils;

import android.support.v4.content.AsyncTaskLoader;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

/**
 * A base fragment class useful for common tasks like loaders management and loaders provider behaviors.
 */
public class BaseLoaderFragment extends SherlockFragment {
	
	/**
	 * The rootView
	 */
	public View rootView;
	
	/**
	 * Notified when the fragment resumes.
	 */
	public CustomProgressDialog resumeCallback;
	
	/**
	 * A list of loaders managed by this fragment.
	 * The loaders are destroyed when the fragment pauses.
	 */
	protected SparseArray<AsyncTaskLoader> loaders = new SparseArray<AsyncTaskLoader>();
	
	/**
	 * Notifies the resume callback, if any, when the fragment is resumed.
	 */
	@Override
	public void onResume() {
		// The callback runs before super.onResume(), so it sees the fragment before the base
		// resume work.
		if(resumeCallback != null)
			resumeCallback.dismissAll();
			
		super.onResume();
	}
	
	/**
	 * Destroys the loaders when the fragment is paused.
	 */
	@Override
	public void onPause() {
		// Loaders are destroyed before super.onPause(), so no results are delivered to the paused
		// fragment.
		clearLoaders();
		super.onPause();
	}
	
	/**
	 * Destroys previous loaders.
	 */
	private void clearLoaders() {
		if( loaders != null ){
			// destroy all loaders.
			for (int i = 0; i < loaders.size(); i++) {
				// keyAt(i) is the loader id that was stored by onCreateLoader.
				getLoaderManager().destroyLoader(loaders.keyAt(i));
			}
			
			// remove started loaders from the list.
			for (int i = 0; i < loaders.size(); i++) {
				// get(i) and remove(i) look up by key, not by position, so this loop uses
				// positions as ids.
				if(loaders.get(i) != null && loaders.get(i).isStarted())
					loaders.remove(i);
			}
		}
	}
	
	/**
	 * Applies the background on the current view.
	 */
	protected void applyBackground() {
		((ImageView) rootView.findViewById(ViewIds.iv_layout_backgroud)).
			setImageResource(((ThemeApplication)getActivity().getApplication()).
			getResourceId(ThemeResource.DEFAULT_BACKGROUND));
	}
}
