/*
 * Loader that picks one of three TFVImages queries from the image type, then caches and redelivers
 * the list. It uses gameId only for game pictures and playerId only for player pictures. Any other
 * type reads the images of the coach's default season, which is looked up on each load. A failed
 * read is logged and delivered as null.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;

import java.util.ArrayList;

/**
 * Loads the gallery's images from the coach's local database: a game's pictures, a player's
 * pictures, or otherwise the pictures of the coach's default season. A failed read delivers null.
 */
public class ImagesLoader extends AsyncTaskLoader<ArrayList<TFVImages>>
{
	private ArrayList<TFVImages> result;
	private Activity activity;
	private String coachId;
	private ImageType imageType;
	/**
	 * Read only when imageType is IMAGE_TYPE_GAME_PICTURE.
	 */
	private int gameId;
	/**
	 * Read only when imageType is IMAGE_TYPE_PLAYER_PICTURE.
	 */
	private int playerId;

	public ImagesLoader(Activity activity, String coachId, ImageType imageType, int gameId, int playerId)
	{
		super(activity);

		this.activity = activity;
		this.coachId = coachId;
		this.imageType = imageType;
		this.gameId = gameId;
		this.playerId = playerId;
	}

	@Override
	public ArrayList<TFVImages> loadInBackground()
	{
		try
		{
			if (this.imageType == ImageType.IMAGE_TYPE_GAME_PICTURE)
			{
				return TFVImages.getAllImagesAssocToGamme(this.activity, this.coachId, this.gameId);
			}
			else if (this.imageType == ImageType.IMAGE_TYPE_PLAYER_PICTURE)
			{
				return TFVImages.getAllImagesAssocToPlayer(this.activity, this.coachId, this.playerId);
			}
			// Two reads: first the default season id, then that season's images.
			return TFVImages.getAllImagesAssocToSeason(this.activity, this.coachId, TFVSeason.defaultSeasonId(this.activity, this.coachId));
		}
		catch (Exception e)
		{
			Log.e("ImagesLoader", "Error loading the images", e);
			// A null result is never cached as loaded, so the next start of the loader tries the
			// read again.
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
	public void deliverResult(ArrayList<TFVImages> data)
	{
		this.result = data;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
