package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Loads the player's recent matches with a query keyed by the player's row id, then refreshes the
 * list and the header.
 */
class RecentMatchesLoaderCallbacks extends FragmentLoaderCallbacks
{
    final PlayerDetailFragment fragment38;

    RecentMatchesLoaderCallbacks(PlayerDetailFragment playerdetailfragment)
    {
        super(playerdetailfragment);
        fragment38 = playerdetailfragment;
    }

    public void handleRecentMatches(Loader<AsyncResult> loader, AsyncResult asyncresult)
    {
        if(fragment38.resumeCallback.isShowing())
            fragment38.resumeCallback.removeMessage(4);
        if(asyncresult != null)
            if(asyncresult.getError() != null)
            {
                Notifier.showMessage(fragment38.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, asyncresult.getError());
            } else
            {
                // The list from the result becomes the shared list that both the adapter and
                // onItemClick read.
                fragment38.recentMatches = (ArrayList)asyncresult.getResult();
                fragment38.recentMatchesAdapter.setMatches(fragment38.recentMatches);
                fragment38.recentMatchesAdapter.notifyDataSetChanged();
                fragment38.clearLoaders();
            }
        super.onLoadFinished(loader, asyncresult);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleRecentMatches(loader, (AsyncResult)obj);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int i, Bundle bundle)
    {
        fragment38.resumeCallback.addMessage(4, fragment38.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6));
        // Nothing catches an exception here, unlike in the other callbacks, so a null player fails
        // the restart.
        loader = new DataLoader(fragment38.getActivity(), fragment38.coachId, null, new Object[] {
            fragment38.player.getRowId()
        }, true, DatabaseQuery.DBDATA_QUERY_PLAYER_RECENT_MATCHES, DataType.DATA_TYPE_QUERY, null);
        return super.onCreateLoader(i, bundle);
    }
}
