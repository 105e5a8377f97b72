/*
 * Sends an empty vote list for the current game to the server and receives the game's votes and
 * substitutions back. On success the payload is kept on the fragment and stored for the user under
 * the coach and game. It is then turned into the fragment's voting state, and the fragment is
 * asked to reload if anything changed. These callbacks share progress message id 2 with the
 * records loader.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants.TFVEnum_GameVotingState;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class VotesLoaderCallbacks extends FragmentLoaderCallbacks {
    
    final GameEventsFragment2 fragment;
    
    VotesLoaderCallbacks(GameEventsFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleVotesLoaded(Loader<ServerResponse> loader, ServerResponse serverResponse) {
        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(2);
        }
        try {
            // A transport failure shows the server-unreachable text. A null response, or a payload
            // of another type, throws inside the try and ends in the generic error message.
            if (serverResponse.getException() != null) {
            	Notifier.showMessage(fragment.getActivity(), fragment.getString(StringResourceIds.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, serverResponse.getException());
            } else {
                
                fragment.votesLoaded = true;
                fragment.votesAndSubs = (TFVVotesAndSubsOfGame)serverResponse.getPayload();
                ((BaseApplication)fragment.getActivity().getApplication()).getUser().storeVotesAndSubs(fragment.getActivity(), fragment.votesAndSubs, fragment.coachId, fragment.game.getRowId());
                // A null payload is still stored, and the voting state falls back to unknown.
                if (fragment.votesAndSubs != null) {
                    fragment.votingState = fragment.votesAndSubs.getGameVotingState();
                } else {
                    fragment.votingState = TFVEnum_GameVotingState.GAME_VOTE_STATE_UNKNOW;
                }
                fragment.reloadIfChanged();
            }
        } catch (Exception e) {
            Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
        super.onLoadFinished(loader, serverResponse);
    }
    
    @Override
    public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
    	fragment.resumeCallback.addMessage(2, fragment.getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
        try {
        	// Cleared when a request starts and set only after a successful reply, so it stays
        	// false while the load runs and after it fails.
        	fragment.votesLoaded = false;
        	ArrayList<ArrayList<String>> votes = new ArrayList<ArrayList<String>>();
            // parameter slots 3 and 4 stay empty
            loader = new ServerDataLoader(fragment.getActivity(), "MakeVoteForEntetieAndGetVotesForSameEntetie", new Object[]{fragment.coachId, fragment.game.getRowId(), votes, null, null});
        } catch (Exception e) {
            loader = null;
        } 
        return super.onCreateLoader(id, args);
    }
    
    @Override
    public void onLoadFinished(Loader loader, Object serverResponse) {
    	handleVotesLoaded(loader, (ServerResponse) serverResponse);
    }
    
}
