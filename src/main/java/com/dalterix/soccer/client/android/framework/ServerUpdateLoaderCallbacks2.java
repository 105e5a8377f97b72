/*
 * Loader callbacks that pull the followed coach's game data from the server and then rerun the
 * notes query. onCreateLoader marks the sync as started and builds a ServerDataLoader for the
 * games table update. It passes the current UTC time and the season's start date.
 * handleUpdateResult shows any error, and on success it restarts notes loader 43 so the list picks
 * up the downloaded data.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ServerUpdateLoaderCallbacks2 extends com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks
{

    final PlayerNotesListFragment fragment;

    ServerUpdateLoaderCallbacks2(PlayerNotesListFragment playerNotesListFragment)
    {
        super(playerNotesListFragment);
        fragment = playerNotesListFragment;
    }

    /**
     * Any exception thrown while the result is handled is caught and shown as an error message,
     * the same way as a server failure.
     */
    public void handleUpdateResult(Loader<ServerResponse> loader, ServerResponse loaderResult)
    {
        try
        {
            if(loaderResult.getException() != null)
                com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, loaderResult.getException());
            else
                fragment.getLoaderManager().restartLoader(43, null, fragment.playerNotesLoaderCallbacks);
        }
        catch(Exception ex)
        {
            com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ex);
        }
        super.onLoadFinished(loader, loaderResult);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int id, Bundle args)
    {
        try
        {
            // This flag is set before the loader is built, so onResume skips the season load even
            // if building the loader fails.
            fragment.syncStarted = true;
            // fragment.season must already be set by SeasonLoaderCallbacks2. If reading it throws,
            // the catch sets loader to null.
            loader = new ServerDataLoader(fragment.getActivity(), "GetCoachDataFromServerToFollower", ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), DateUtils.formatNowUtc(true), fragment.season.getDateStart(), "", com.dalterix.soccer.client.android.framework.model.UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES, -1, -1);
        }
        catch(Exception e) {
            loader = null;
        }
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleUpdateResult(loader, (ServerResponse)obj);
    }
}
