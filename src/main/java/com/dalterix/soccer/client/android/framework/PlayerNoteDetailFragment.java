/*
 * Shows the text of one player note on its own screen, under a header with the player-note title.
 * newInstance passes the note and coach id in through fields instead of fragment arguments. For
 * that reason onSaveInstanceState writes both values to the bundle, and onCreateView reads them
 * back when the fragment is recreated.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.TFVPlayerNotes;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;

public class PlayerNoteDetailFragment extends BaseLoaderFragment
{
    private TFVPlayerNotes playerNote;
    private String coachId;

    public PlayerNoteDetailFragment()
    {
    }

    /**
     * The fields are set directly on the new instance. They outlast recreation only through the
     * bundle written in onSaveInstanceState.
     */
    public static PlayerNoteDetailFragment newInstance(String coachId, TFVPlayerNotes playerNote)
    {
        PlayerNoteDetailFragment playerNoteDetailFragment = new PlayerNoteDetailFragment();
        playerNoteDetailFragment.playerNote = playerNote;
        playerNoteDetailFragment.coachId = coachId;
        return playerNoteDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        // State is restored before the layout is built because the note text is read from
        // playerNote further down. On a first creation the bundle is null and the values from
        // newInstance are kept.
        if(savedInstanceState != null)
        {
            coachId = savedInstanceState.getString("mCoachId");
            playerNote = (TFVPlayerNotes)savedInstanceState.getSerializable("mPlayerNote");
        }
        // The layout is inflated without attaching it, and the fragment manager adds it to the
        // container.
        rootView = layoutInflater.inflate(LayoutIds.n4c_player_note_layout, container, false);
        applyBackground();
        TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.TFVPlayerNote_TITLE_PlayerNote), null, false,  null, false, false, null, false, false, null, false, false, null, false, 0, rootView);
        ((TextView)rootView.findViewById(ViewIds.tv_player_note_note)).setText(playerNote.getNote());
        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // These keys must match the ones read in onCreateView.
        savedInstanceState.putString("mCoachId", coachId);
        savedInstanceState.putSerializable("mPlayerNote", playerNote);
        super.onSaveInstanceState(savedInstanceState);
    }


}
