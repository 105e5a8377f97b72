/*
 * Runs the recent-matches query for the shown player and hands the list to the fragment and its
 * adapter. onCreateLoader posts progress message 4 and builds a query loader whose only parameter
 * is the player's row id. handleRecentMatches clears the message and shows any error. On success
 * it stores the list, refreshes the adapter and redraws the views, so the section header follows
 * the list size.
 */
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

class RecentMatchesLoaderCallbacks extends FragmentLoaderCallbacks
{
    final PlayerDetailFragment fragment;

    RecentMatchesLoaderCallbacks(PlayerDetailFragment playerdetailfragment)
    {
        super(playerdetailfragment);
        fragment = playerdetailfragment;
    }

    public void handleRecentMatches(Loader<AsyncResult> loader, AsyncResult asyncresult)
    {
        // Clears only message 4, leaving the other loaders' messages on the shared dialog.
        if(fragment.resumeCallback.isShowing())
            fragment.resumeCallback.removeMessage(4);
        if(asyncresult != null)
            if(asyncresult.getError() != null)
            {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, asyncresult.getError());
            } else
            {
                // The list is stored on the fragment first because clearLoaders reads it there to
                // decide whether the header shows, and onItemClick indexes it.
                fragment.recentMatches = (ArrayList)asyncresult.getResult();
                fragment.recentMatchesAdapter.setMatches(fragment.recentMatches);
                fragment.recentMatchesAdapter.notifyDataSetChanged();
                // Redraws all player views, not just the list, so the header visibility matches
                // the new list.
                fragment.clearLoaders();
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
        fragment.resumeCallback.addMessage(4, fragment.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6));
        // Unlike the other callbacks there is no try here, so a null player or a failing
        // constructor throws out of onCreateLoader.
        loader = new DataLoader(fragment.getActivity(), fragment.coachId, null, new Object[] {
            fragment.player.getRowId()
        }, true, DatabaseQuery.DBDATA_QUERY_PLAYER_RECENT_MATCHES, DataType.DATA_TYPE_QUERY, null);
        return super.onCreateLoader(i, bundle);
    }
}
