/*
 * Loads the per-season statistics map for a SeasonStatsFragment once its season is known.
 * onCreateLoader queries with the fragment's season row id. handleStatsResult stores the returned
 * map on the fragment and calls clearLoaders, which draws the stats only when both season and
 * seasonStats are set. On error a fixed server-unreachable message is shown in place of the error
 * text.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

import java.util.Map;

class StatsLoaderCallbacks2 extends FragmentLoaderCallbacks
{
    final SeasonStatsFragment fragment;

    StatsLoaderCallbacks2(SeasonStatsFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleStatsResult(Loader<AsyncResult> loader, AsyncResult asyncResult)
    {
        if(asyncResult != null)
            if (asyncResult.getError() != null)
            {
                Notifier.showMessage(fragment.getActivity(), fragment.getString(StringResourceIds.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
            }
            else
            {
                // Unchecked cast: the result is taken as the key-to-count map that clearLoaders
                // reads.
                fragment.seasonStats = (Map)asyncResult.getResult();

                fragment.clearLoaders();
            }

        // As in the season callbacks, a null result still reaches super.onLoadFinished.
        super.onLoadFinished(loader, asyncResult);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int i, Bundle bundle)
    {
        try
        {
            // Reads fragment.season, so this loader must start after the season load has set it.
            // With a null season this line throws, the catch prints the trace, and loader stays
            // null.
            loader = new DataLoader(fragment.getActivity(), fragment.coachId, null, new Object[]{fragment.season.getRowId()}, false, DatabaseQuery.DBDATA_QUERY_STATS_SEASON, DataType.DATA_TYPE_QUERY, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            loader = null;
        }
        return super.onCreateLoader(i, bundle);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result)
    {
        handleStatsResult(loader, (AsyncResult)result);
    }

}
