/*
 * Loads the coach's competition table in the background for the player detail screen and turns the
 * rows into a lookup by row id on the fragment. onCreateLoader posts progress message 3 on the
 * fragment's shared dialog and builds the loader. handleCompetitions removes that message and
 * reports any error through Notifier. Otherwise it rebuilds the fragment's competitionsById and
 * defaultCompetitionId and then asks the recent-matches adapter to redraw.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class CompetitionsLoaderCallbacks extends FragmentLoaderCallbacks
{
    /**
     * Fragment whose fields this callback reads (coachId, resumeCallback) and writes
     * (competitionsById, defaultCompetitionId).
     */
    final PlayerDetailFragment fragment;

    CompetitionsLoaderCallbacks(PlayerDetailFragment playerdetailfragment)
    {
        super(playerdetailfragment);
        fragment = playerdetailfragment;
    }

    public void handleCompetitions(Loader<AsyncResult> loader, AsyncResult asyncresult)
    {
        // Message id 3 belongs to this loader, while the other callbacks use 1, 2 and 4 on the
        // same dialog, so removing 3 leaves their messages in place.
        if(fragment.resumeCallback.isShowing())
            fragment.resumeCallback.removeMessage(3);
        if(asyncresult != null)
            if(asyncresult.getError() != null)
            {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, asyncresult.getError());
            } else
            {
                ArrayList arraylist = (ArrayList)asyncresult.getResult();
                // The map is replaced, not merged, so competitions no longer in the table
                // disappear; an empty list leaves an empty map and keeps the previous default id.
                fragment.competitionsById = new SparseArray();
                for(int i = 0; i < arraylist.size(); i++)
                {
                    // When more than one row has isDefault equal to 1, the last one in list order
                    // wins.
                    if(((TFVCompetition)arraylist.get(i)).getIsDefault() == 1)
                        fragment.defaultCompetitionId = ((TFVCompetition)arraylist.get(i)).getRowID();
                    fragment.competitionsById.put(((TFVCompetition)arraylist.get(i)).getRowID(), (TFVCompetition)arraylist.get(i));
                }

                // Redraws the recent-matches list after the competition map has been rebuilt.
                fragment.recentMatchesAdapter.notifyDataSetChanged();
            }
        super.onLoadFinished(loader, asyncresult);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleCompetitions(loader, (AsyncResult)obj);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int i, Bundle bundle)
    {
        try
        {
            fragment.resumeCallback.addMessage(3, fragment.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6));
            // Reads every competition row for the fragment's coach as an array, with no filter
            // parameters.
            loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Competition, null, false, null, DataType.DATA_TYPE_TABLE_ARRAY, null);
        }
        catch(Exception exception)
        {
            // A failure while building the loader leaves the field null instead of propagating out
            // of onCreateLoader.
            loader = null;
        }
        return super.onCreateLoader(i, bundle);
    }
}
