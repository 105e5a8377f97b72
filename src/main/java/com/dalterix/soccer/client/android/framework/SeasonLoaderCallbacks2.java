/*
 * Loader callbacks that load the current season row for PlayerNotesListFragment and, on success,
 * start the server sync. onCreateLoader builds a table DataLoader keyed by the season id of the
 * user's followed coach. handleSeasonResult stores the season on the fragment and restarts loader
 * 82 with the server update callbacks, which read fragment.season.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class SeasonLoaderCallbacks2 extends com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks
{

    final PlayerNotesListFragment fragment;

    SeasonLoaderCallbacks2(PlayerNotesListFragment playerNotesListFragment)
    {
        super(playerNotesListFragment);
        fragment = playerNotesListFragment;
    }


    /**
     * On an error only the message is shown and no sync starts. syncStarted stays false, so the
     * next onResume tries the season load again.
     */
    public void handleSeasonResult(Loader<AsyncResult> loader, AsyncResult loaderResult)
    {
        if(loaderResult != null)
            if(loaderResult.getError() != null)
            {
                com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, loaderResult.getError());
            }
            else
            {
                fragment.season = (TFVSeason)loaderResult.getResult();
                fragment.getLoaderManager().restartLoader(82, null, fragment.serverUpdateLoaderCallbacks);
            }
        super.onLoadFinished(loader, loaderResult);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int id, Bundle args)
    {
        try
        {
            // Despite its name, userId holds the followed coach's season id, which is the only key
            // of the season table query.
            int userId = ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId();
            loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Season, new Object[] {
                    Integer.valueOf(userId)
            }, false, null, DataType.DATA_TYPE_TABLE, null);
        }
        catch(Exception ex3)
        {
            ex3.printStackTrace();
            loader = null;
        }
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleSeasonResult(loader, (AsyncResult)obj);
    }
}
