/*
 * Loader that first loads the followed coach's season players through PracticeDataHelper, then
 * reads the players of one coach from the named local database. The result is cached and
 * redelivered on the next start. An exception in either step is logged and delivered as null.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;

import java.util.ArrayList;

/**
 * Loads the coach's players from the local database named by the coach id. A failed read delivers
 * null, which the callbacks show as an empty list.
 */
public class PlayersLoader extends AsyncTaskLoader<ArrayList<TFVPlayer>>
{
	private ArrayList<TFVPlayer> result;
	private Activity activity;
	/**
	 * Chooses the database file both reads use.
	 */
	private String databaseName;
	/**
	 * Filters the players returned by selectAllFromChoach.
	 */
	private String coachGuid;

	public PlayersLoader(Activity activity, String databaseName, String coachGuid)
	{
		super(activity);

		this.activity = activity;
		this.databaseName = databaseName;
		this.coachGuid = coachGuid;
	}

	@Override
	public ArrayList<TFVPlayer> loadInBackground()
	{
		try
		{
			// A player's card shows his season's team logo and names, which loading the followed
			// season's players keeps on the application.
			PracticeDataHelper.loadSeasonPlayers(this.activity, this.databaseName, ((BaseApplication) this.activity.getApplication()).getUser().getDefaultFollowingCoachSeasonId());
			// Reached only when the season step did not throw; a new database adapter is made for
			// each load.
			return new TFVPlayerDbAdapter(this.activity, this.databaseName).selectAllFromChoach(this.coachGuid);
		}
		catch (Exception e)
		{
			Log.e("PlayersLoader", "Error loading the players", e);
			// A null result leaves the cache empty, so every later start of the loader reads
			// again.
			return null;
		}
	}

	@Override
	protected void onStartLoading()
	{
		if (this.result != null)
		{
			deliverResult(this.result);
		}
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

		this.result = null;
	}

	@Override
	public void deliverResult(ArrayList<TFVPlayer> data)
	{
		this.result = data;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
