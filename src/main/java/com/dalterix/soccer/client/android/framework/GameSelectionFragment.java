/*
 * Lets a coach pick one past game of a season, or the all-games row, and then returns to the
 * previous screen with that choice. Each resume restarts the past-games loader, whose callbacks
 * fill both the adapter and the games list. A click toggles the selection, stores it as pending
 * arguments on the main activity and sends message 1 to the static handler, which pops the back
 * stack through the latest instance. Coach and season ids survive recreation through the saved
 * state.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;

import java.util.List;

public class GameSelectionFragment extends BaseLoaderFragment implements AdapterView.OnItemClickListener {
    
    private ListView listView; 
    GameListAdapter adapter;
    ImageLoader imageLoader;
    
    /**
     * 0 means no single game, matching the id of the all-games row.
     */
    int selectedGameId;
    
    String coachId;
    int seasonId;
    
    List<TFVGame> games;
    
    /**
     * The latest instance created by newInstance or whose view was created, used by the static
     * handler. A fragment the system recreates without newInstance records itself in onCreateView.
     */
    private static GameSelectionFragment instance;
    
    /**
     * Static, so it outlives any one fragment; it reaches the fragment through getInstance instead
     * of holding a reference.
     */
    private static Handler handler = new GameSelectionHandler();
    
    public static GameSelectionFragment newInstance(String coachId, int seasonId) {
    	GameSelectionFragment fragment = new GameSelectionFragment();
    	fragment.coachId = coachId;
    	fragment.seasonId = seasonId;
    	instance = fragment;
		return fragment;
    }
    
    final void goBack() {
    	getActivity().getSupportFragmentManager().popBackStack();
    }
    
    static GameSelectionFragment getInstance() {
    	return instance;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if (savedInstanceState != null) {
    		coachId = savedInstanceState.getString("mCoachId");
    		seasonId = savedInstanceState.getInt("mSeasonId");
    	}
    	instance = this;
    	
    	// Read on every view creation, and 0 when the argument is absent.
    	selectedGameId = getArguments().getInt("com.dalterix.soccer.client.android.extra_game_selected", 0);
    	
    	rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);
        
    	super.applyBackground();
    	
    	
    	
        TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.MISC_ChooseAGame_V7), null, false, null, 
                false, false, null, false, false, null, false, false, null, false, 0, rootView);
        
        imageLoader = new ImageLoader(getActivity(), 0, 0, coachId);

        adapter = new GameListAdapter(this, getActivity());

        listView = (ListView)rootView.findViewById(android.R.id.list);

        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        adapter.setNotifyOnChange(true);
        
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long i) {
    	
    	// The position can index games directly because the adapter is filled from that same list
    	// in the same order.
    	TFVGame game = games.get(position);
    	
       // Clicking the selected game again clears the choice back to 0; a click on any other game
       // selects it.
       if (selectedGameId == game.getRowId()) {
    	   selectedGameId = 0;
       } else {
    	   
    	   int previousId = game.getRowId();
    	   selectedGameId = previousId;
       }
       TFVDalteRixClientActivity.setPendingArgs(new Object[]{Integer.valueOf(selectedGameId)});
       handler.sendEmptyMessage(1);
    }
    
    

	private PastGamesLoaderCallbacks pastGamesCallbacks = new PastGamesLoaderCallbacks(this);

	@Override
	public void onResume() {
		super.onResume();
		
		// Restarting rather than initializing reloads the season's games on every resume.
		getLoaderManager().restartLoader(60, null, pastGamesCallbacks);
	}
	
	
	 @Override
	    public void onSaveInstanceState(Bundle savedInstanceState) {
	       // These keys must match the ones onCreateView reads back.
	       savedInstanceState.putString("mCoachId", coachId);
	       savedInstanceState.putInt("mSeasonId", seasonId);
	       
	       super.onSaveInstanceState(savedInstanceState);
	    }
}
