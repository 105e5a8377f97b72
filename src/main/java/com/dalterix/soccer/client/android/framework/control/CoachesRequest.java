/*
 * Loader that collects coaches from one or two service calls, chosen by the filter, and sends a
 * follow request to each distinct user id. Each request runs synchronously on this loader's
 * background thread through a FollowingCoachLoader. The first error stops the loop and becomes the
 * result. The result and delivered fields cache the outcome, so a restarted loader hands back the
 * outcome instead of contacting the server again.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.AsyncTaskLoader;

import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;

import java.util.ArrayList;

/**
 * Loader for a fan who follows no coach yet: it reads the server's certified and/or featured
 * coaches, as the filter says, and sends a following request to each of them the way
 * FollowingCoachLoader does. It delivers null on success or the Exception that stopped it. A null
 * filter requests nothing.
 */
public class CoachesRequest extends AsyncTaskLoader<Object>
{
	private Object result;
	/**
	 * Needed next to result because success is delivered as null, so a null result cannot tell
	 * "not yet loaded" from "done".
	 */
	private boolean delivered;
	private FragmentActivity activity;
	private CoachFilter filter;

	public CoachesRequest(FragmentActivity activity, CoachFilter filter)
	{
		super(activity);

		this.activity = activity;
		this.filter = filter;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<TFVN4CServerUser> getCoaches(String serviceMethod) throws Exception
	{
		// A service exception is rethrown so the catch in loadInBackground returns it as the
		// result; a null payload comes back as null and the caller skips it.
		ServerResponse response = new ServiceRequest().callService(this.activity, serviceMethod, ((ThemeApplication) this.activity.getApplication()).isTestUser());
		if (null != response.getException())
		{
			throw response.getException();
		}
		return (ArrayList<TFVN4CServerUser>) response.getPayload();
	}

	@Override
	public Object loadInBackground()
	{
		try
		{
			ArrayList<TFVN4CServerUser> coaches = new ArrayList<TFVN4CServerUser>();
			// A null filter matches neither branch, so no coaches are collected and the load
			// returns null.
			if (this.filter == CoachFilter.ALL_COACHES || this.filter == CoachFilter.ONLY_CERTIFIED_COACHES)
			{
				ArrayList<TFVN4CServerUser> certified = getCoaches("GetCertifiedUsers");
				if (certified != null)
				{
					coaches.addAll(certified);
				}
			}
			if (this.filter == CoachFilter.ALL_COACHES || this.filter == CoachFilter.ONLY_FEATURED_COACHES)
			{
				ArrayList<TFVN4CServerUser> featured = getCoaches("GetFeaturedUsers");
				if (featured != null)
				{
					coaches.addAll(featured);
				}
			}

			// Ids already requested, compared with equals, so a coach present in both lists is
			// asked once.
			ArrayList<String> requested = new ArrayList<String>();
			for (TFVN4CServerUser coach : coaches)
			{
				// A coach that is both certified and featured gets a single request.
				if (requested.contains(coach.getUserId()))
				{
					continue;
				}
				requested.add(coach.getUserId());
				// Same arguments as FollowRequestLoaderCallbacks gives for one coach of the list.
				Object error = new FollowingCoachLoader(this.activity, FollowingCoachAction.SEND_FOLLOWING_COACH_REQUEST, coach.getUserId(), 0, 0, coach.getUserAlias(), -1).loadInBackground();
				// Stops at the first failing coach; the coaches asked before it stay asked, and
				// those after it are never asked.
				if (error != null)
				{
					return error;
				}
			}
		}
		catch (Exception e)
		{
			return e;
		}
		return null;
	}

	@Override
	protected void onStartLoading()
	{
		// Hands back the cached outcome at once, then reloads only if the content changed or
		// nothing was delivered yet.
		if (this.delivered)
		{
			deliverResult(this.result);
		}
		if (takeContentChanged() || !this.delivered)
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
		// Cleared so that the next start runs the requests again.
		this.delivered = false;
	}

	@Override
	public void deliverResult(Object data)
	{
		this.result = data;
		this.delivered = true;

		// When the loader is stopped the outcome is only cached, and onStartLoading delivers it
		// later.
		if (isStarted())
		{
			super.deliverResult(data);
		}
	}
}
