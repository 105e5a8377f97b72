/*
 * Reads the current player's row from the local table and stores it on PlayerDetailFragment, which
 * then redraws its views. onCreateLoader posts progress message 1 and builds a loader keyed by the
 * player's row id. handlePlayerLoaded removes that message and shows any error; on success it
 * replaces fragment.player and calls clearLoaders.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class PlayerLoaderCallbacks extends FragmentLoaderCallbacks
{
    final PlayerDetailFragment fragment;

    PlayerLoaderCallbacks(PlayerDetailFragment playerdetailfragment)
    {
        super(playerdetailfragment);
        fragment = playerdetailfragment;
    }

    public void handlePlayerLoaded(Loader<AsyncResult> loader, AsyncResult asyncresult)
    {
        // Only message 1 is removed, so messages from the other loaders on the shared dialog stay
        // until those loaders finish.
        if(fragment.resumeCallback.isShowing())
            fragment.resumeCallback.removeMessage(1);
        // A null result skips both branches, so the views keep their current content.
        if(asyncresult != null)
            if(asyncresult.getError() != null)
            {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, asyncresult.getError());
            } else
            {
                // Success replaces the fragment's player object outright, so later loaders and
                // clicks use this row.
                fragment.player = (TFVPlayer)asyncresult.getResult();
                fragment.clearLoaders();
            }
        super.onLoadFinished(loader, asyncresult);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handlePlayerLoaded(loader, (AsyncResult)obj);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int i, Bundle bundle)
    {
        // The message is added before the try, so it is posted even when building the loader
        // fails.
        fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6));
        try
        {
            // Needs fragment.player to be set already; a null player throws inside the try and
            // leaves the loader null.
            loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Player, new Object[] {
                fragment.player.getRowId()
            }, true, null, DataType.DATA_TYPE_TABLE, null);
        }
        catch(Exception exception)
        {
            loader = null;
        }
        return super.onCreateLoader(i, bundle);
    }
}
