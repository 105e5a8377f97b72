/*
 * Runs one following-coach operation off the main thread as a support-library AsyncTaskLoader; the
 * FollowingCoachAction given at construction chooses which operation. Each operation calls server
 * services through ServiceRequest, updates the user held by the application and saves it to
 * preferences. When needed, an operation also syncs the followed coach's data and picks a default
 * season. Errors are not thrown to the caller: each operation returns the caught exception as the
 * loader's result, or null on success. The lifecycle overrides cache that result, so a restarted
 * loader does not run the operation again once any result has been delivered.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.AsyncTaskLoader;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.FollowRequestState;
import com.dalterix.soccer.client.android.framework.model.ServerDataSync;
import com.dalterix.soccer.client.android.framework.model.TFVGetRequestAssocToUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

public class FollowingCoachLoader extends AsyncTaskLoader<Object>
{
	/**
	 * Last delivered result, either null for success or the exception an operation returned; a
	 * non-null value is redelivered on start.
	 */
	private Object result;
	/**
	 * Becomes true once any result, even null, has been delivered; onStartLoading forces a load
	 * only while this is false or after a content change.
	 */
	private boolean delivered;
	private FollowingCoachAction action;
    private String userEmail;
    /**
     * Position in the list returned by getServerUserActiveRequestsList(false, false); the remove
     * and set-default actions and the session step of sending all index that list with it.
     */
    private int requestIndex;
    /**
     * Passed as the first value of the SetRequestState call, next to
     * REQUEST_STATE_REMOVED_BY_FOLLOWER.
     */
    private int requestState;
    private String coachId;
    /**
     * Season row chosen by the caller; only setDefaultFollowingCoach reads it, and only a value
     * above 0 overrides the default season lookup.
     */
    private int seasonRowId;
    private FragmentActivity activity;

	public FollowingCoachLoader(FragmentActivity activity, FollowingCoachAction action, String userEmail, int requestIndex, int requestState, String coachId, int seasonRowId)
	{
		super(activity);
		
		this.activity = activity;
		this.userEmail = userEmail;
		this.action = action;
		this.requestIndex = requestIndex;
		this.requestState = requestState;
		this.coachId = coachId;
		this.seasonRowId = seasonRowId;
	}
	
	private Object sendFollowingRequest()
	{
		try
		{
			//Chama o serviço para incluir a solicitação
			ServiceRequest request = new ServiceRequest();
			ServerResponse response = request.callService(this.activity, "SendFollowingRequest", ((ThemeApplication) this.activity.getApplication()).isTestUser(),this.coachId, this.userEmail, "");
			// A null response, or one that carries an exception, becomes a thrown exception, which
			// the catch turns into this method's result; the same check follows every service call
			// in this class.
			if (null == response)
			{
				throw new Exception("Error calling the web service!");
			}
			if (null != response.getException())
			{
				throw response.getException();
			}

			ArrayList<TFVN4CServerUserReq> serverUserActiveRequestsList = null;
			// The returned association is stored and saved at once, before the optional sync, and
			// again at the end; a null payload is stored as it is and skips the sync.
			TFVGetRequestAssocToUser requestsAssoc = (TFVGetRequestAssocToUser)response.getPayload();
			((BaseApplication)this.activity.getApplication()).getUser().setAssocToUserRequest(requestsAssoc);
			((BaseApplication)this.activity.getApplication()).getUser().saveToPreferences(activity);
			
			if (null != requestsAssoc)
			{
				serverUserActiveRequestsList = requestsAssoc.getServerUserActiveRequestsList(false, false); 
			}

			//Sincroniza os dados do coach seguido quando já existe uma sessão
			if((null != serverUserActiveRequestsList) && serverUserActiveRequestsList.size() > 0 && ((BaseApplication)this.activity.getApplication()).hasSession())
			{
				String session = ((BaseApplication)this.activity.getApplication()).getSessionUserId();
					
				request = new ServiceRequest();
				// Syncs the coach of the first active request, not the one at requestIndex; both
				// date arguments are the current UTC time.
				response = request.callService(activity, 
						"GetCoachDataFromServerToFollower", 
						((ThemeApplication) activity.getApplication()).isTestUser(), 
						serverUserActiveRequestsList.get(0).getFollowedId(), session, 
						DateUtils.formatNowUtc(true), 
						DateUtils.formatNowUtc(true), 
						UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR, -1, -1);
				
				if (null == response)
				{
					throw new Exception("Error calling the web service!");
				}
				if (null != response.getException())
				{
					throw response.getException();
				}
				
				// Rechecks the session and then indexes the freshly stored list with requestIndex;
				// an index past its end throws IndexOutOfBoundsException, which becomes the
				// result.
				if(((BaseApplication)this.activity.getApplication()).hasSession())
				{
					String followedId = ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(this.requestIndex).getFollowedId();
					TFVSeason season = TFVSeason.getDefaultSeason(this.activity, followedId);
					// Without a default season the followed user is left unchanged.
					if(null != season)
					{
						int seasonRowId = season.getRowId(); 
						((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(this.requestIndex), seasonRowId);
					}
				}
			}
			
			((BaseApplication)this.activity.getApplication()).getUser().setAssocToUserRequest(requestsAssoc);
			((BaseApplication)this.activity.getApplication()).getUser().saveToPreferences(activity);
		}
		catch (Exception e)
		{
			// Exceptions are returned rather than thrown, so loadInBackground hands them on as the
			// loader's result.
			return e;
		}
		
		return null;
	}
	private Object removeFollowingCoach()
	{
		try
		{
			//Chama o serviço para alterar o estado da solicitação
			ServiceRequest request = new ServiceRequest();
			// The server state change comes first; if it fails, no local data is touched.
			ServerResponse response = request.callService(this.activity, "SetRequestState", ((ThemeApplication) this.activity.getApplication()).isTestUser(), this.requestState, FollowRequestState.REQUEST_STATE_REMOVED_BY_FOLLOWER);
			if (null == response)
			{
				throw new Exception("Error calling the web service!");
			}
			if (null != response.getException())
			{
				throw response.getException();
			}
			
			//Pegar o coachId
			String followedId = ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(this.requestIndex).getFollowedId();

			//Retirar da estrutura local do usuário o coach que fez o stop follow
			((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().removeAssocToUser(this.requestIndex);
			
			//Obter o get user requests assoc e atualizar o mesmo em memória 
			request = new ServiceRequest();
			// After the entry at requestIndex has been removed locally, the request list is
			// fetched again from the server.
			response = request.callService(this.activity, "GetRequestsAssocToUser", ((ThemeApplication) this.activity.getApplication()).isTestUser(), "0", "0");
			if (null == response)
			{
				throw new Exception("Error calling the web service!");
			}
			if (null != response.getException())
			{
				throw response.getException();
			}
			((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest();
			
			// The fetched list replaces the local one, so the local removal above only lasts until
			// this point.
			TFVGetRequestAssocToUser requestsAssoc = (TFVGetRequestAssocToUser)response.getPayload();
			((BaseApplication)this.activity.getApplication()).getUser().setAssocToUserRequest(requestsAssoc);
			((BaseApplication)this.activity.getApplication()).getUser().setAssocToUserRequest(requestsAssoc);
			((BaseApplication)this.activity.getApplication()).getUser().saveToPreferences(activity);
			
			// Only when the removed entry is the default coach is the default moved to the first
			// remaining entry, or cleared when none remain.
			if(followedId.equals(((BaseApplication)this.activity.getApplication()).getUser().getDefaultFollowingCoachId()))
			{
				// Reads the list just stored; when it has entries, the first one becomes the
				// followed user at once with season -1, then its data is synced and its default
				// season applied.
				if(((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size() > 0)
				{
					TFVN4CServerUserReq activeRequest = ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(0);
					assert (null != activeRequest) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# SERVER_USER_REQ NULL \n########";
					((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(activity, activeRequest, -1);
					String session = ((BaseApplication)this.activity.getApplication()).getSessionUserId();
					request = new ServiceRequest();
					response = request.callService(this.activity, 
							"GetCoachDataFromServerToFollower", 
							((ThemeApplication) this.activity.getApplication()).isTestUser(), 
							activeRequest.getFollowedId(), session, 
							DateUtils.formatNowUtc(true), 
							DateUtils.formatNowUtc(true), 
							UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR, -1, -1);
					
					if (null == response)
					{
						throw new Exception("Error calling the web service!");
					}
					if (null != response.getException())
					{
						throw response.getException();
					}
					
					
					String seasonUserId = activeRequest.getFollowedId();
					TFVSeason season = TFVSeason.getDefaultSeason(activity, seasonUserId);
					if(null != season)
					{
						int seasonRowId = season.getRowId(); 
						((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(0), seasonRowId);
					}
				}
				else
				{
					((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(activity, (TFVN4CServerUserReq) null, -1);
				}
			}
			
			((BaseApplication)this.activity.getApplication()).getUser().saveToPreferences(activity);
			
			// The followed coach's database file and its journal are found by a name built from a
			// prefix, followedId and a suffix, and each is deleted only if it exists.
			File file = activity.getDatabasePath("dalterix_client_db_" + followedId + ".db");
			if (file.exists())
			{
				file.delete();
			}
			
			file = activity.getDatabasePath("dalterix_client_db_" + followedId + ".db-journal");
			if (file.exists())
			{
				file.delete();
			}
			
			// Called last, after the followed user and the database files have been updated.
			ServerDataSync.deleteUnreferencedImages(this.activity);
		}
		catch (Exception e)
		{
			return e;
		}
		
		return null;
	}

	private Object setDefaultFollowingCoach()
	{
		try
		{
			
			// A null or empty active list clears the followed user with season -1; otherwise the
			// entry at requestIndex becomes followed at once with season -1 until a season is
			// chosen below.
			if (((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false) != null && ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size() > 0)
			{
				((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(this.requestIndex), -1);
				ServiceRequest request = new ServiceRequest();
				// GetUserInfo receives an empty first argument, the user email and coachId; only
				// the first user returned is added to the followed users info.
				ServerResponse response = request.callService(this.activity, "GetUserInfo", ((ThemeApplication) this.activity.getApplication()).isTestUser(),"",this.userEmail, this.coachId);
				if (null == response)
				{
					throw new Exception("Error calling the web service!");
				}
				if (null != response.getException())
				{
					throw response.getException();
				}
				@SuppressWarnings("unchecked")
				ArrayList<TFVN4CServerUser> userInfoList = (ArrayList<TFVN4CServerUser>)response.getPayload();
				// The sync, the season choice and attachActivity run only when GetUserInfo returns
				// at least one user; an empty list keeps only the followed-user change already
				// made.
				if(null != userInfoList && userInfoList.size() > 0)
				{
					// Stored before another call's reload of the stored user (buildRegistrationJson) can drop it
					synchronized (((BaseApplication)this.activity.getApplication()).getUser()) {
						((BaseApplication)this.activity.getApplication()).getUser().getFollowedUsersInfo().addUserInfo(userInfoList.get(0));

						((BaseApplication)this.activity.getApplication()).getUser().saveToPreferences(activity);
					}

					//Atualiza os dados do usuário neste database.

					String session = ((BaseApplication)this.activity.getApplication()).getSessionUserId();

					// This sync passes null as the second date, unlike the other two actions.
					response = new ServiceRequest().callService(this.activity, "GetCoachDataFromServerToFollower", ((ThemeApplication) this.activity.getApplication()).isTestUser(), ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(this.requestIndex).getFollowedId(), session, DateUtils.formatNowUtc(true), null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR, -1, -1);
					if (null == response)
					{
						throw new Exception("Error calling the web service!");
					}
						if (null != response.getException())
						{
							throw response.getException();
						}

					//Atualiza o seasonId no database do seguidor.
					if (((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false)!= null && ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size() > 0)
					{
						String followedID = ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(requestIndex).getFollowedId();

						// Example: seasonRowId 7 sets season 7 directly; 0 or -1 falls back to the
						// coach's default season, and if there is none the season stays at -1 from
						// the earlier call.
						if(this.seasonRowId > 0)
						{

							((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(requestIndex), this.seasonRowId);	
						}
						
						else
						{
							TFVSeason season = TFVSeason.getDefaultSeason(activity, followedID);
							if(null != season)
							{
								int seasonId_new = season.getRowId(); 
								((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, ((BaseApplication)this.activity.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(requestIndex), seasonId_new);
							}
						}
					}
					else
					{
						((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, (TFVN4CServerUserReq) null, 0);
					}
					((BaseApplication)this.activity.getApplication()).attachActivity(this.activity);
				}
			}
			else
			{
				((BaseApplication)this.activity.getApplication()).getUser().setFollowedUser(this.activity, (TFVN4CServerUserReq) null, -1);
			}
		}
		catch (Exception e)
		{
			return e;
		}
		
		return null;
	}

	/**
	 * Redelivers a cached non-null result, then loads only when content has changed or nothing has
	 * been delivered yet.
	 */
	@Override
	protected void onStartLoading()
	{
		if (this.result != null)
		{
			deliverResult(this.result);
		}
		if (takeContentChanged() || !this.delivered)
		{
			forceLoad();
		}
	}

	/**
	 * Stopping cancels any running load; a cancelled load's data goes to onCanceled.
	 */
	@Override
	protected void onStopLoading()
	{
		cancelLoad();
	}

	/**
	 * releaseResult is an empty hook here, so cancelled data is simply dropped.
	 */
	@Override
	public void onCanceled(Object data)
	{
		super.onCanceled(data);
		releaseResult(data);
	}

	/**
	 * Clears the cached result and the delivered flag, so the next start runs the operation again.
	 */
	@Override
	protected void onReset()
	{
		super.onReset();

		onStopLoading();

		if (this.result != null)
		{
			releaseResult(this.result);
			this.result = null;
		}
		this.delivered = false;
	}

	/**
	 * Caches the data even after a reset and passes it to the base class only while started;
	 * non-null data that arrives while stopped is redelivered by onStartLoading.
	 */
	@Override
	public void deliverResult(Object data)
	{
		if (isReset() && data != null)
		{
			releaseResult(data);
		}
		this.result = data;
		this.delivered = true;

		if (isStarted())
		{
			super.deliverResult(data);
		}
	}

	/**
	 * Dispatches on action; the outer catch sees only exceptions raised outside the three
	 * operations, such as the NullPointerException from switching on a null action.
	 */
	@Override
	public Object loadInBackground()
	{
        try
        {
        	Object result = null;
        	switch(this.action)
        	{
        		case SEND_FOLLOWING_COACH_REQUEST:
        			result = sendFollowingRequest();
        			break;
                case REMOVE_FOLLOWING_COACH:
                	result = removeFollowingCoach();
                	break;
                case SET_DEFAULT_FOLLOWING_COACH:
                	result = setDefaultFollowingCoach();
        	}
        	return result;
        }
        catch (Exception e)
        {
            return e;
        }
    }

    /**
     * Empty hook, called for cancelled data, for the cached result on reset, and for non-null data
     * delivered after a reset.
     */
    protected void releaseResult(Object data) 
    {
    }
}
