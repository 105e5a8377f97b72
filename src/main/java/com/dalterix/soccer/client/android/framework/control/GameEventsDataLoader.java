/*
 * Loader that fills in each TFVGameEvent through PracticeDataHelper.populateExternalFields on a
 * background thread, using the coach id and extras. It then returns the same list inside an
 * AsyncResult. The delivered result is cached and redelivered when the loader starts again.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;

import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVGameEvent;

import java.util.ArrayList;

/**
 * Completes a game's events in place from the coach's local database (player, description,
 * players on the field, dual event) and delivers them in an AsyncResult, or the exception that
 * stopped it.
 */
public class GameEventsDataLoader extends AsyncTaskLoader<AsyncResult>
{
	private AsyncResult result;
	private Activity activity;
	private String coachId;
	private ArrayList<TFVGameEvent> events;
	private Object[] extras;

	public GameEventsDataLoader(Activity activity, String coachId, ArrayList<TFVGameEvent> events, Object[] extras)
	{
		super(activity);

		this.activity = activity;
		this.coachId = coachId;
		this.events = events;
		this.extras = extras;
	}

	@Override
	public AsyncResult loadInBackground()
	{
		AsyncResult asyncResult = new AsyncResult();
		try
		{
			// A null list gives an AsyncResult with a null result and no error.
			if (this.events != null)
			{
				for (TFVGameEvent event : this.events)
				{
					// Events are changed in place, so the caller's list sees the filled fields. An
					// exception stops the loop, leaving earlier events filled and later ones not.
					PracticeDataHelper.populateExternalFields(this.activity, this.coachId, event, this.extras);
				}
			}
			asyncResult.setResult(this.events);
		}
		catch (Exception e)
		{
			asyncResult.setError(e);
		}
		return asyncResult;
	}

	@Override
	protected void onStartLoading()
	{
		if (this.result != null)
		{
			deliverResult(this.result);
		}
		// loadInBackground always returns an AsyncResult, even after an error, so once delivered
		// the loader does not reload unless its content changed or it was reset.
		if (takeContentChanged() || this.result == null)
		{
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading()
	{
		cancelLoad();
	}

	@Override
	protected void onReset()
	{
		super.onReset();

		onStopLoading();

		// Cleared so that the next start loads the events again.
		this.result = null;
	}

	@Override
	public void deliverResult(AsyncResult data)
	{
		this.result = data;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
