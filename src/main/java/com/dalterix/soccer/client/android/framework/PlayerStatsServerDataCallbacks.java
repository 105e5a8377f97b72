/*
 * Server sync step of the player stats screen, coordinated with the season callbacks through flags
 * on the fragment. onCreateLoader posts progress message 2, clears seasonLoaded and builds a
 * ServerDataLoader for this player's details. handleResult removes the message, shows any error
 * and restarts the stats (39) and season (48) loaders only when seasonLoaded and detailsLoaded are
 * both set. Since every sync start clears seasonLoaded, a sync that finishes before the season has
 * loaded again starts no reload.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Runs the server sync for this player. When it finishes, it reports any error and, if the local
 * season data was already loaded, reloads stats and season so they reflect the synced data.
 */
class PlayerStatsServerDataCallbacks extends FragmentLoaderCallbacks {

    final PlayerStatsFragment fragment;

    PlayerStatsServerDataCallbacks(PlayerStatsFragment f) {
        super(f);
        fragment = f;
    }

    public void handleResult(Loader<ServerResponse> loader, ServerResponse result) {
        // Progress id 2 is shared with SeasonLoaderCallbacks. It is dismissed only if still
        // showing, so either callback may close it first.
        if (fragment.resumeCallback.isShowing()) fragment.resumeCallback.removeMessage(2);
        // A null result throws inside this try. It is then reported through the same error message
        // as a server error.
        try {
            if (result.getException() != null)
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getException());
        } catch (Exception ex) {
            Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ex);
        }
        // Reloads only when both the season and its details were loaded before. Otherwise, those
        // loaders are still pending and will pick up the synced data themselves.
        if (fragment.seasonLoaded && fragment.detailsLoaded) {
            // Restarted by id, so any load still running under 39 or 48 is dropped and started
            // anew.
            fragment.getLoaderManager().restartLoader(39, null, fragment.statsCallbacks);
            fragment.getLoaderManager().restartLoader(48, null, fragment.seasonCallbacks);
        }
        // Runs on every path, after any reloads have been started.
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int arg0, Bundle args) {
        try {
            // Shown before the loader is built, so the dialog stays up until handleResult runs.
            // If building the request fails, it is dismissed below.
            fragment.resumeCallback.addMessage(2,fragment.getString(
                StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3
            ));
            // Blocks the reload in handleResult until the season has loaded again.
            fragment.seasonLoaded = false;
            if (((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachSeasonId() <= 0) {
                fragment.player.getCurrentSeasonID();
            }
            // Asks the server for this player's details only, timestamped with the current UTC
            // time. The trailing -1 values are passed as they are.
            loader = new ServerDataLoader(
                    fragment.getActivity(),
                    "GetCoachDataFromServerToFollower",
                    new Object[] {
                            fragment.coachId,
                            DateUtils.formatNowUtc(true),
                            null,
                            null,
                            UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS,
                            fragment.player.getRowId(),
                            -1,
                            -1
                    }
            );
        } catch (Exception ex) {
            // Any failure while building the request leaves the loader null.
            loader = null;
            // Message 2 was posted at the start of this try, so it is taken back here when
            // building the request fails.
            if (fragment.resumeCallback.isShowing()) fragment.resumeCallback.removeMessage(2);
            // The build error is shown here rather than in handleResult.
            Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ex);
        }
        // Runs after a failure too, with loader left null.
        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object result) {
        // A null data passes the cast and reaches handleResult, whose try reports it.
        handleResult(loader, (ServerResponse) result);
    }

}
