/*
 * Loader that makes one web-service call, with a method name and varargs parameters, on a
 * background thread. Its ServerResponse is cached and redelivered when the loader starts again.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;

import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;

/**
 * Loader that calls one web-service method off the main thread and delivers its ServerResponse.
 * A call that throws is delivered as a ServerResponse holding the exception, so callers check
 * getException() instead of catching.
 */
public class ServerDataLoader extends AsyncTaskLoader<ServerResponse>
{
	private ServerResponse result;
	private Activity activity;
	private String serviceMethod;
	/**
	 * Kept as passed and handed on unchanged as the varargs of callService.
	 */
	private Object[] params;

	public ServerDataLoader(Activity activity, String serviceMethod, Object... params)
	{
		super(activity);

		this.activity = activity;
		this.serviceMethod = serviceMethod;
		this.params = params;
	}

	@Override
	public ServerResponse loadInBackground()
	{
		try
		{
			// The test-user flag is passed on every call, so each request goes to the same server
			// mode as the current user.
			return new ServiceRequest().callService(this.activity, this.serviceMethod, ((ThemeApplication) this.activity.getApplication()).isTestUser(), this.params);
		}
		catch (Exception e)
		{
			// The delivered response is never null, so a failed call is cached like a good one. It
			// is not retried until the content changes or the loader is reset.
			return new ServerResponse(e);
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
	public void deliverResult(ServerResponse data)
	{
		this.result = data;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
