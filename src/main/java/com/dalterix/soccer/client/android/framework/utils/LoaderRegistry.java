/*
 * A list fragment that tracks loaders by id in a SparseArray and, whenever it pauses, destroys all
 * of them through its LoaderManager.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.support.v4.content.AsyncTaskLoader;
import android.util.SparseArray;
import android.view.View;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * The list counterpart of BaseLoaderFragment: a list fragment that keeps the loaders started for
 * it (see ManagedLoaderCallbacks) and destroys them when it pauses.
 */
public class LoaderRegistry extends SherlockListFragment {

	/**
	 * The rootView
	 */
	public View rootView;

	/**
	 * The progress dialog of the fragment's loads.
	 */
	public CustomProgressDialog progressDialog;

	/**
	 * The loaders started for this fragment, by loader id, until they finish.
	 */
	protected SparseArray<AsyncTaskLoader> loaders = new SparseArray<AsyncTaskLoader>();

	/**
	 * Destroys the loaders when the fragment is paused.
	 */
	@Override
	public void onPause() {
		// Runs on every pause, so a loader still working is destroyed and its result no longer
		// arrives.
		clearLoaders();
		super.onPause();
	}

	/**
	 * Destroys the registered loaders and forgets them.
	 */
	protected void clearLoaders() {
		for (int i = 0; i < loaders.size(); i++) {
			getLoaderManager().destroyLoader(loaders.keyAt(i));
		}
		// Destroying doesn't remove the entries, so the array is emptied after the loop; a cleared
		// id can then be registered again.
		loaders.clear();
	}
}
