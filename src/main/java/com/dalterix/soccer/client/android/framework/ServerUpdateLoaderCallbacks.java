/*
 * Asks the server to sync some details for the shown player, then reloads the local data.
 * onCreateLoader posts progress message 2 and builds a ServerDataLoader that calls the remote
 * GetCoachDataFromServerToFollower method. handleServerUpdate clears the message and reports any
 * exception. In every case it then restarts the player (35) and recent-matches (37) loaders, so
 * the fragment redraws from the local tables.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ServerUpdateLoaderCallbacks extends FragmentLoaderCallbacks
{
    final PlayerDetailFragment fragment;

    ServerUpdateLoaderCallbacks(PlayerDetailFragment playerdetailfragment)
    {
        super(playerdetailfragment);
        fragment = playerdetailfragment;
    }

    public void handleServerUpdate(Loader<ServerResponse> loader, ServerResponse serverresponse)
    {
        if(fragment.resumeCallback.isShowing())
            fragment.resumeCallback.removeMessage(2);
        // An error is shown but does not stop the reload below, so the screen still refreshes from
        // whatever is stored locally.
        if(serverresponse.getException() != null)
            Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, serverresponse.getException());
        // Restarting with the same ids discards the earlier results and runs both local reads
        // again.
        fragment.getLoaderManager().restartLoader(35, null, fragment.playerCallbacks);
        fragment.getLoaderManager().restartLoader(37, null, fragment.recentMatchesCallbacks);
        super.onLoadFinished(loader, serverresponse);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleServerUpdate(loader, (ServerResponse)obj);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int i, Bundle bundle)
    {
        try
        {
            if(((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId() <= 0)
                fragment.player.getCurrentSeasonID();
            fragment.resumeCallback.addMessage(2, fragment.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6));
            // Arguments in order: coach id, the current time formatted as UTC, two nulls, the
            // player-details update type, the player's row id and two -1 values.
            loader = new ServerDataLoader(fragment.getActivity(), "GetCoachDataFromServerToFollower", new Object[] {
                fragment.coachId, DateUtils.formatNowUtc(true), null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS, fragment.player.getRowId(), Integer.valueOf(-1), Integer.valueOf(-1)
            });
        }
        catch(Exception exception)
        {
            // Any failure, including a null player, leaves the loader null instead of throwing out
            // of onCreateLoader.
            loader = null;
        }
        return super.onCreateLoader(i, bundle);
    }
}
