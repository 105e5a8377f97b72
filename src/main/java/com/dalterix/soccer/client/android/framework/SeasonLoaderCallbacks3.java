/*
 * Loads the season shown by a SeasonStatsFragment and uses it to start the fragment's next loads.
 * onCreateLoader builds a DataLoader on the season table, passing the value from the application
 * user's getDefaultFollowingCoachSeasonId as its only argument. onLoadFinished hands the result to
 * handleSeasonResult. That method either reports the error through Notifier, or stores the season
 * on the fragment, redraws it, and restarts the stats loader (id 46) and teamCallbacks loader (id
 * 52), but only when the season is non-null.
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
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

class SeasonLoaderCallbacks3 extends FragmentLoaderCallbacks
{
    /**
     * Typed as SeasonStatsFragment so the callbacks can reach its package-private season, coachId
     * and callbacks fields.
     */
    final SeasonStatsFragment fragment;

    SeasonLoaderCallbacks3(SeasonStatsFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int i, Bundle bundle)
    {
        try
        {
            // Any exception thrown while building the loader is swallowed and leaves loader null;
            // super.onCreateLoader is still reached either way.
            BaseApplication app = (BaseApplication)fragment.getActivity().getApplication();
            int userId = app.getUser().getDefaultFollowingCoachSeasonId();
            loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Season, new Object[]{userId}, false, null, DataType.DATA_TYPE_TABLE, null);
        }
        catch (Exception e)
        {
            loader = null;
        }
        return super.onCreateLoader(i, bundle);
    }

    public void handleSeasonResult(Loader<AsyncResult> loader, AsyncResult asyncResult)
    {
        if(asyncResult != null)
            if (asyncResult.getError() != null)
            {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, asyncResult.getError());
            }
            else
            {
                fragment.season = (TFVSeason)asyncResult.getResult();

                // The season name and logo are drawn here before any stats exist; with a null
                // season nothing is drawn and no later loader starts.
                fragment.clearLoaders();

                if (fragment.season != null)
                {
                    fragment.getLoaderManager().restartLoader(46, null, fragment.statsCallbacks);
                    fragment.getLoaderManager().restartLoader(52, null, fragment.teamCallbacks);
                }
            }

        // A null result skips both branches but still reaches super.onLoadFinished.
        super.onLoadFinished(loader, asyncResult);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result)
    {
        handleSeasonResult(loader, (AsyncResult)result);
    }

}
