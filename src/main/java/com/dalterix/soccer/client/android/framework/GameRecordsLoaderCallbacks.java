/*
 * Reloads the current game record for GameDetailsFragment. onCreateLoader posts a progress message
 * under key 2, marks the game data not ready, and builds a DataLoader for the game table keyed by
 * the game's row id and the user's default following coach id. handleLoadResult then removes the
 * message and marks the data ready. It either shows the load error or stores the new game and
 * refreshes the voting UI, and calls refreshIfChanged in both cases.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class GameRecordsLoaderCallbacks extends FragmentLoaderCallbacks {

    final GameDetailsFragment fragment;

    GameRecordsLoaderCallbacks(GameDetailsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleLoadResult(Loader<AsyncResult> loader,
                                 AsyncResult result) {
        // Removed before the null check, so a null result does not leave the message showing.
        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(2);
        }

        if (result != null) {
            // Set for both success and error, pairing with the false set in onCreateLoader.
            fragment.gameDataReady = true;
            if (result.getError() != null) {

                Notifier
                        .showMessage(
                                fragment.getActivity(),
                                null,
                                NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
                                false, result.getError());
            } else {
                // The new game is stored before clearLoaders and updateVotingUi run, so both see
                // the reloaded record.
                fragment.game = (TFVGame) result
                        .getResult();
                fragment.clearLoaders();
                fragment.updateVotingUi();
            }
            // Runs after either branch but not for a null result.
            fragment.refreshIfChanged();
        }
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<AsyncResult> onCreateLoader(int arg0, Bundle args) {

        fragment.resumeCallback
                .addMessage(
                        2,
                        fragment
                                .getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));

        // If fragment.game is null or the user lookup throws, the stack trace is printed and
        // loader becomes null; the superclass call still runs.
        try {
            fragment.gameDataReady = false;
            loader = new DataLoader(fragment.getActivity(),
                    ((BaseApplication) fragment.getActivity()
                            .getApplication()).getUser().getDefaultFollowingCoachId(),
                    DatabaseTable.DBTable_Game, new Object[]{fragment.game.getRowId()}, true, null, DataType.DATA_TYPE_TABLE, null);
        } catch (Exception e1) {
            e1.printStackTrace();
            loader = null;
        }
        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        // The raw-typed override casts to AsyncResult; any other result type throws
        // ClassCastException.
        handleLoadResult(loader, (AsyncResult) result);
    }
}
