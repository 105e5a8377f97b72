/*
 * Loader callbacks that record each loader in a shared registry while it runs: onCreateLoader
 * registers the prebuilt loader under its id, and onLoadFinished removes it.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

public class ManagedLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<T> {

	final LoaderRegistry registry;
	/**
	 * Subclasses must set this before the loader manager calls onCreateLoader; otherwise null is
	 * registered and returned.
	 */
	protected AsyncTaskLoader<T> loader;
	
	protected ManagedLoaderCallbacks(LoaderRegistry registry) {
		super();
		this.registry = registry;
	}
	
	@Override
	public Loader<T> onCreateLoader(int id, Bundle args) {
		registry.loaders.put(id, this.loader);
		return this.loader;
	}

	@Override
	public void onLoadFinished(Loader<T> loader, T result) {
		registry.loaders.remove(loader.getId());
	}

	@Override
	public void onLoaderReset(Loader<T> loader) {
	}	
}
