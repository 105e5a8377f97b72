/*
 * Loader callbacks that query a player's notes for the fragment's current scope and place the
 * result in its list adapter. onCreateLoader posts a waiting message on the fragment's progress
 * dialog and builds a DataLoader for the query that matches the scope. onLoadFinished passes the
 * result to handleNotesResult. That method removes the message, then either shows the error or
 * replaces the fragment's notes and refreshes the adapter.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PlayerNotesLoaderCallbacks extends com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks
{

    final PlayerNotesListFragment fragment;

    PlayerNotesLoaderCallbacks(PlayerNotesListFragment playerNotesListFragment)
    {
        super(playerNotesListFragment);
        fragment = playerNotesListFragment;
    }


    /**
     * The payload is stored as fragment.notes and the same list is handed to the adapter, which
     * keeps adapter positions in step with onItemClick. A null result only clears the waiting
     * message and leaves the old list in place.
     */
    public void handleNotesResult(Loader<AsyncResult> loader, AsyncResult loaderResult)
    {
        // Message 1 is the one added in onCreateLoader, and it is removed only while the dialog is
        // showing.
        if(fragment.resumeCallback.isShowing())
            fragment.resumeCallback.removeMessage(1);
        if(loaderResult != null)
            if(loaderResult.getError() != null)
                com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, loaderResult.getError());
            else
            {
                fragment.notes = (ArrayList)loaderResult.getResult();
                fragment.adapter.setItems(fragment.notes);
                fragment.adapter.notifyDataSetChanged();
            }
        // The base class gets the result only after the fragment has been updated.
        super.onLoadFinished(loader, loaderResult);
    }

    @Override
    public Loader<com.dalterix.soccer.client.android.framework.model.AsyncResult> onCreateLoader(int id, Bundle args)
    {
        // Message id 1 pairs with the removal in handleNotesResult, and the format argument is the
        // number 1.
        fragment.resumeCallback.addMessage(1, fragment.getString(StringResourceIds.TFVPlayerDetails_WAITING_UpdatingLastInfoFromPlayer_V6, new Object[] {
            Integer.valueOf(1)
        }));

        // Every scope runs its own query with the same single argument, the player's row id. The
        // coach id comes from the user's followed coach, not from fragment.coachId. An unexpected
        // scope falls back to the all-notes query.
        switch(fragment.notesType)
        {
            case ALL:
            loader = new DataLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), null, new Object[] {
                fragment.player.getRowId()
                }, false, DatabaseQuery.DBDATA_QUERY_ALL_PLAYER_NOTES, DataType.DATA_TYPE_QUERY, null);
                break;

            case GENERAL:
            loader = new DataLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), null, new Object[] {
                fragment.player.getRowId()
                }, false, DatabaseQuery.DBDATA_QUERY_GENERAL_PLAYER_NOTES, DataType.DATA_TYPE_QUERY, null);
                break;

            case GAMES:
            loader = new DataLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), null, new Object[] {
                fragment.player.getRowId()
                }, false, DatabaseQuery.DBDATA_QUERY_GAMES_PLAYER_NOTES, DataType.DATA_TYPE_QUERY, null);
                break;

            default:
                loader = new DataLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), null, new Object[] {
                fragment.player.getRowId()
                }, false, DatabaseQuery.DBDATA_QUERY_ALL_PLAYER_NOTES, DataType.DATA_TYPE_QUERY, null);
                break;
        }
        // The new DataLoader is stored in the inherited loader field before the base
        // onCreateLoader is called. The loader manager receives that call's return value.
        return super.onCreateLoader(id, args);
    }


    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        handleNotesResult(loader, (AsyncResult)obj);
    }
}
