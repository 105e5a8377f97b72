package com.dalterix.soccer.client.android.framework.utils;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

/**
 * The generic callbacks useful for many fragment loaders.
 * {@link FragmentLoaderCallbacks#loader} must be set by the derived child classes.
 */
public class FragmentLoaderCallbacks<T> implements LoaderCallbacks<T> {
	
	/**
	 * Stores a reference to the local unique loader.
	 */
	protected AsyncTaskLoader<T> loader;
	
	/**
	 * The main fragment containing the views impacted by the loaders.
	 */
	final BaseLoaderFragment fragment;
	
	/**
	 * Constructor with parent fragment. 
	 * 
	 * @param _fragment
	 * 		The fragment to store as parent fragment.
	 */
	protected FragmentLoaderCallbacks(final BaseLoaderFragment _fragment) {
		this.fragment = _fragment;
	}
	
	/**
	 * Stores the loader under its id in the fragment's list and returns it.
	 */
	@Override
	public Loader<T> onCreateLoader(int _id, Bundle _args) {
		// The shared loader field must be set before the LoaderManager asks for it, or null is
		// stored and returned.
		fragment.loaders.put(_id, loader);
		return loader;
	}
	
	/**
	 * On loading finished, removes the loader from the fragment's list and destroys it.
	 */
	@Override
	public void onLoadFinished(Loader<T> _loader, T _data) {
		// Removing and destroying the loader after delivery means each id loads once; restarting
		// needs a new initLoader call.
		fragment.loaders.remove(_loader.getId());
		fragment.getLoaderManager().destroyLoader(_loader.getId());
	}
	
	/**
	 * Does nothing.
	 */
	@Override
	public void onLoaderReset(Loader<T> _loader) { }
}
