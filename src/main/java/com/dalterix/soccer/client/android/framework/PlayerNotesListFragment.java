/*
 * Lists a player's notes for one scope (all, general or games) and opens a detail screen for the
 * note that is tapped. Three header tabs replace this fragment with a new instance for another
 * scope and put the change on the back stack. On resume it starts the notes query, and until a
 * sync has started it also starts a season load; the season callbacks then start a server sync
 * whose success reruns the notes query. The three callback objects share state with the fragment
 * through package-visible fields. They write notes, season and syncStarted, and they read coachId,
 * player, notesType and resumeCallback.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.StatsScope;
import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVPlayerNotes;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.util.ArrayList;

public class PlayerNotesListFragment extends BaseLoaderFragment implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener
{
    ImageLoader imageLoader;
    String coachId;
    private ListView listView;
    PlayerNotesAdapter adapter;
    TFVPlayer player;
    /**
     * Holds TFVGamePlayerNote and TFVPlayerNotes entries together, filled by
     * PlayerNotesLoaderCallbacks. onItemClick picks the detail screen from the runtime type of
     * each entry.
     */
    ArrayList<Object> notes;
    /**
     * Set at creation, this scope picks the query in PlayerNotesLoaderCallbacks and decides which
     * header tab is marked.
     */
    StatsScope notesType;
    /**
     * SeasonLoaderCallbacks2 fills this field, and ServerUpdateLoaderCallbacks2 passes its start
     * date to the server loader.
     */
    TFVSeason season;
    /**
     * Becomes true when the server sync loader is created, so later resumes skip the season load.
     */
    boolean syncStarted;
    PlayerNotesLoaderCallbacks playerNotesLoaderCallbacks;
    ServerUpdateLoaderCallbacks2 serverUpdateLoaderCallbacks;
    private SeasonLoaderCallbacks2 seasonLoaderCallbacks;
    /**
     * Each callback object is built here with a reference to this fragment, which it also hands to
     * its base class.
     */
    public PlayerNotesListFragment()
    {

        playerNotesLoaderCallbacks = new PlayerNotesLoaderCallbacks(this);
        serverUpdateLoaderCallbacks = new ServerUpdateLoaderCallbacks2(this);
        seasonLoaderCallbacks = new SeasonLoaderCallbacks2(this);
    }


    /**
     * State goes straight into fields, so it survives recreation only through onSaveInstanceState.
     */
    public static PlayerNotesListFragment newInstance(String coachId, TFVPlayer player, StatsScope notesType)
    {
        PlayerNotesListFragment playerNotesListFragment = new PlayerNotesListFragment();
        playerNotesListFragment.coachId = coachId;
        playerNotesListFragment.player = player;
        playerNotesListFragment.notesType = notesType;
        return playerNotesListFragment;
    }

    /**
     * Each tab replaces this fragment with a new instance for its scope under the same tag and
     * adds the change to the back stack, so Back returns to the previous scope. The left and right
     * tabs slide in opposite directions, and the centre tab sets no custom animation.
     */
    @Override
    public void onClick(View view)
    {
       if(view.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_left)
        {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out,
                            AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out)
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, newInstance(coachId, player, StatsScope.ALL), "PLAYER_NOTES_LIST")
                    .addToBackStack(null).commit();
        } else
       if(view.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_center)
        {
            getFragmentManager().beginTransaction()
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, newInstance(coachId, player, StatsScope.GENERAL), "PLAYER_NOTES_LIST")
                    .addToBackStack(null).commit();
        } else
       if(view.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_right)
        {
            getFragmentManager().beginTransaction()
                        .setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out,
                                AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out)
                        .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, newInstance(coachId, player, StatsScope.GAMES), "PLAYER_NOTES_LIST")
                        .addToBackStack(null).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        if(savedInstanceState != null)
        {
            coachId = savedInstanceState.getString("mCoachId");
            player = (TFVPlayer)savedInstanceState.getSerializable("mPlayer");
            notesType = (StatsScope)savedInstanceState.getSerializable("mNotesType");
        }
        // PlayerNotesLoaderCallbacks adds a waiting message to this progress dialog when a load
        // starts and removes it when the load ends. It must exist before onResume starts the
        // loaders.
        resumeCallback = new CustomProgressDialog(getActivity());
        rootView = layoutInflater.inflate(LayoutIds.n4c_list_layout, container, false);
        applyBackground();
        // The three setHeader calls differ only in the boolean right after each tab label. That
        // flag is true only for the current scope: for ALL it follows the All label, and for GAMES
        // it follows Games. GENERAL, and any other value, falls to the last branch, which marks
        // General.
        if(notesType == StatsScope.ALL)
        {
            TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, this, true,  getActivity().getResources().getString(StringResourceIds.MISC_All), true, true, getActivity().getResources().getString(StringResourceIds.MISC_General), false, true, getActivity().getResources().getString(StringResourceIds.MISC_Games), false, false, null, false, 0, rootView);
        } else
        if(notesType == StatsScope.GAMES)
        {
            TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, this, true,  getActivity().getResources().getString(StringResourceIds.MISC_All), false, true, getActivity().getResources().getString(StringResourceIds.MISC_General), false, true, getActivity().getResources().getString(StringResourceIds.MISC_Games), true, false, null, false, 0, rootView);
        } else
        {
            TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, this, true,  getActivity().getResources().getString(StringResourceIds.MISC_All), false, true, getActivity().getResources().getString(StringResourceIds.MISC_General), true, true, getActivity().getResources().getString(StringResourceIds.MISC_Games), false, false, null, false, 0, rootView);
        }
        // Width and height both use the medium photo size. The loader is tied to the followed
        // coach id of the application's user.
        imageLoader = new ImageLoader(getActivity(), (int)getResources().getDimension(ResourceIds.default_layout_photo_size_medium), (int)getResources().getDimension(ResourceIds.default_layout_photo_size_medium), ((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId());
        adapter = new PlayerNotesAdapter(this, getActivity());
        listView = (ListView)rootView.findViewById(android.R.id.list);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        // On a fresh fragment notes is still null. After returning from a detail screen, this same
        // instance still holds its earlier list, which shows until the reload started in onResume
        // replaces it.
        adapter.setItems(notes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setNotifyOnChange(true);
        return rootView;
    }

    /**
     * The position indexes notes directly, so notes must be the list the adapter is showing. Game
     * notes open PlayerGameNotesFragment, plain notes open PlayerNoteDetailFragment, and any other
     * entry type does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if(notes.get(position) instanceof TFVGamePlayerNote)
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out,
                            AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out)
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PlayerGameNotesFragment.newInstance(coachId, (TFVGamePlayerNote)notes.get(position)), "GAME_PLAYER_NOTES_DETAIL")
                    .addToBackStack(null).commit();
        else
        if(notes.get(position) instanceof TFVPlayerNotes)
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out,
                            AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out)
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PlayerNoteDetailFragment.newInstance(coachId, (TFVPlayerNotes)notes.get(position)), "PLAYER_NOTE_DETAIL")
                    .addToBackStack(null).commit();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The season load triggers the server sync, which runs only once per fragment
        if(!syncStarted)
            getLoaderManager().restartLoader(83, null, seasonLoaderCallbacks);
        // The notes query runs on every resume. ServerUpdateLoaderCallbacks2 restarts this same id
        // 43 after a successful sync, so server changes reach the list. restartLoader drops any
        // earlier loader with that id.
        getLoaderManager().restartLoader(43, null, playerNotesLoaderCallbacks);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // These keys match onCreateView. notes and season are not saved because the loaders
        // rebuild them.
        savedInstanceState.putString("mCoachId", coachId);
        savedInstanceState.putSerializable("mPlayer", player);
        savedInstanceState.putSerializable("mNotesType", notesType);
        super.onSaveInstanceState(savedInstanceState);
    }

}
