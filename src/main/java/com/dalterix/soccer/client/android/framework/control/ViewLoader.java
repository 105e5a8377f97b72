/*
 * Loads an optional image in the background and caches the result for the loader framework.
 * loadInBackground calls the server and decodes the returned bytes into an ImageView.
 * onStartLoading hands back the cached view at once and starts a new load only when nothing is
 * cached or the content has changed. deliverResult always caches the view but passes it on only
 * while the loader is started.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.content.AsyncTaskLoader;
import android.view.View;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.model.TFVServerImage;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;

/**
 * Asks the server for the image to show at the bottom of a screen ("GetPubImageFromServer" with the
 * app package and the screen's name) and delivers it as an ImageView. No image, or a failed call,
 * delivers null and nothing is shown.
 */
public class ViewLoader extends AsyncTaskLoader<View>
{
	/**
	 * The last delivered view, or null before the first load finishes and after a reset;
	 * onStartLoading checks it to decide whether a reload is needed.
	 */
	private View result;
	private Activity activity;
	private String screenName;

	public ViewLoader(Activity activity, String screenName)
	{
		super(activity);

		this.activity = activity;
		this.screenName = screenName;
	}

	@Override
	public View loadInBackground()
	{
		try
		{
			ServerResponse response = new ServiceRequest().callService(this.activity, "GetPubImageFromServer", ((ThemeApplication) this.activity.getApplication()).isTestUser(), this.activity.getPackageName(), this.screenName);
			TFVServerImage image = (TFVServerImage) response.getPayload();
			if (image == null || image.getImageData() == null)
			{
				return null;
			}
			ImageView view = new ImageView(this.activity);
			view.setAdjustViewBounds(true);
			// decodeByteArray gives null for bytes it cannot decode, and setImageBitmap(null) then
			// leaves the view empty instead of failing.
			view.setImageBitmap(BitmapFactory.decodeByteArray(image.getImageData(), 0, image.getImageData().length));
			return view;
		}
		catch (Exception e)
		{
			// Every failure ends here as null, the same result as having no image, including a
			// payload whose type does not match the cast.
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
	public void deliverResult(View data)
	{
		this.result = data;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
