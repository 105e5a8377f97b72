/*
 * Fetches the latest server records for one game, then chains the follow-up work: once the fetch
 * ends, the events loader is restarted to show the records and a vote reload is scheduled. These
 * callbacks share progress message id 2 with the votes loader.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class GameRecordsLoaderCallbacks2 extends FragmentLoaderCallbacks {
	final GameEventsFragment2 fragment;
	
	
    GameRecordsLoaderCallbacks2(GameEventsFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    public void handleRecordsLoaded(Loader<ServerResponse> loader, ServerResponse serverResponse) {
        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(2);
        }
        
        try {
            // A null response throws here and is reported through the catch, so the chain below
            // still runs.
            if (serverResponse.getException() != null) {
            	 Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, serverResponse.getException());
            }
        } catch (Exception e) {
            Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
        // Loader 30 reloads the events list. The vote refresh runs on the fragment's handler 1000
        // * 60 * 3 = 180000 ms, three minutes, later.
        fragment.getLoaderManager().restartLoader(30, null, fragment.eventsLoaderCallbacks);
        fragment.handler.postDelayed(fragment.reloadVotesRunnable, 1000 * 60 * 3);
        super.onLoadFinished(loader, serverResponse);
    }
    
    @Override
    public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
    	fragment.resumeCallback.addMessage(2, fragment.getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
        // The request names the server operation, the coach, the current UTC time and the
        // some-game update type, with the game's row id. A failure while building it leaves loader
        // null.
        try {
            // parameter slots 2 and 3 stay empty
            loader = new ServerDataLoader(fragment.getActivity(), "GetCoachDataFromServerToFollower", new Object[]{fragment.coachId, DateUtils.formatNowUtc(true), null, null, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME, -1, fragment.game.getRowId()});
        } catch (Exception e) {
            loader = null;
        }
        return super.onCreateLoader(id, args);
    }
    
    @Override
    public void onLoadFinished(Loader loader, Object serverResponse) {
    	handleRecordsLoaded(loader, (ServerResponse) serverResponse);
    }
    


}
