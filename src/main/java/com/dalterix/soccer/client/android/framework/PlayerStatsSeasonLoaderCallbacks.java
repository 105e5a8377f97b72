/*
 * Season step of the player stats screen. onCreateLoader picks a season id and asks DataLoader for
 * that row of the Season table under the default coach. handleResult stores the season on the
 * fragment, sets seasonLoaded, starts the details loader (id 72) and rebinds the stats. Progress
 * message 2 is shared with the server sync callback, so either one may remove it.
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
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loads the season record from the local database and then starts the season-details loader.
 */
class PlayerStatsSeasonLoaderCallbacks extends FragmentLoaderCallbacks {

    final PlayerStatsFragment fragment;

    PlayerStatsSeasonLoaderCallbacks(PlayerStatsFragment f) {
        super(f);
        fragment = f;
    }

    /**
     * A null result only dismisses the progress dialog. An error is shown and leaves the season
     * unchanged.
     */
    public void handleResult(Loader<AsyncResult> loader, AsyncResult result) {
        // Guarded by isShowing, since the sync callback may already have removed message 2.
        if (fragment.resumeCallback.isShowing()) fragment.resumeCallback.removeMessage(2);
        if (result != null) {
            if (result.getError() != null)
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
            else {
                // The result is cast straight to TFVSeason; a null result object is stored as a
                // null season and still counts as loaded.
                fragment.season = (TFVSeason) result.getResult();
                // PlayerStatsServerDataCallbacks clears this flag when a sync starts and checks it
                // before reloading after one, so this line is what allows that reload again.
                fragment.seasonLoaded = true;
                // Details are loaded only after the season is known, because they depend on it.
                fragment.getLoaderManager().restartLoader(72, null, fragment.seasonDetailsCallbacks);
                // Rebinds so the title can fall back to the season name when stats carry none.
                fragment.bindStats();
            }
        }
        // Runs on every path, including a null result.
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int arg0, Bundle args) {
        try {
            // The user's selected season wins. A value of 0 or less means none is selected, so the
            // player's current season is used instead.
            int training_ID = ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId();
            if (training_ID <= 0) training_ID = fragment.player.getCurrentSeasonID();
            // The row is looked up by training_ID in the Season table of the default coach's
            // database.
            loader = new DataLoader(
                    fragment.getActivity(),
                    ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(),
                    DatabaseTable.DBTable_Season,
                    new Object[] {training_ID},
                    false,
                    null,
                    DataType.DATA_TYPE_TABLE,
                    null
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure, the stack trace is printed and the loader is left null.
            loader = null;
        }
        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        // The raw Loader is passed on unchecked; data must be an AsyncResult or the cast throws.
        handleResult(loader, (AsyncResult) result);
    }

}
