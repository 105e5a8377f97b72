/*
 * Loads the current game's events for the events fragment and, when done, hands them to the
 * fragment's adapter and scrolls back to the top. onCreateLoader posts progress message 1 on the
 * fragment's resume callback, and the finish handler takes it down again.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.GameEventsDataLoader;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class GameEventsLoaderCallbacks extends FragmentLoaderCallbacks {
    final GameEventsFragment2 fragment;
    
    
    GameEventsLoaderCallbacks(GameEventsFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
  
    /**
     * The list is refreshed from the game's events even when the result carries an error, so the
     * error message appears over whatever events the game holds.
     */
    public void handleEventsLoaded(Loader<AsyncResult> loader, AsyncResult result) {
        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(1);
        }
        
        if (result != null) {
            if (result.getError() != null) {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
            }
        }
        
        fragment.eventsAdapter.setEvents(fragment.game.getExternalGameEvents());
        
        // Setting the adapter again and scrolling to the origin puts the list back at its first
        // row after each load.
        fragment.eventsList.setAdapter(fragment.eventsAdapter);
        fragment.eventsAdapter.setNotifyOnChange(true);
        fragment.scrollView.smoothScrollTo(0, 0);
        super.onLoadFinished(loader, result);
    }
    
    @Override
    public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
    	
    	// Id 1 is the message handleEventsLoaded removes; the records and votes loaders both use
    	// id 2.
    	fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach, ((BaseApplication) fragment.getActivity().getApplication()).hasValidUser()));
        
        loader = new GameEventsDataLoader(fragment.getActivity(), fragment.coachId, fragment.game.getExternalGameEvents(), null);
        return super.onCreateLoader(id, args);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader loader, Object result) {
    	handleEventsLoaded(loader, (AsyncResult)result);
    }
    
}
