/*
 * Lists the seasons of the coaches the user follows and lets the user pick one as the active coach
 * and season. Every onResume restarts SeasonsLoaderCallbacks to query the seasons again. A tap
 * records a pending coach/season pair and runs SetDefaultCoachLoaderCallbacks. On completion, that
 * callback moves the pending pair into the selected pair and posts a delayed message to
 * DelayedPopHandler, which refreshes the main activity and closes this fragment. The instance made
 * by newInstance is kept in a static field, so the handler can reach the fragment without holding
 * a reference to it.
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
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeasonListFragment extends BaseLoaderFragment implements AdapterView.OnItemClickListener {

	String selectedCoachId;
	int selectedSeasonId;
	/**
	 * -1 means no choice is pending. The adapter compares it with -1, and
	 * SetDefaultCoachLoaderCallbacks tests for a negative value, to decide which pair is current.
	 */
	int pendingSeasonId = -1;
	String pendingCoachId;
	/**
	 * Chooses between the seasons query bound to the current user and the query covering all
	 * coaches.
	 */
	boolean singleCoach = true;
	
	/**
	 * Set only by newInstance, so getInstance returns the fragment created last through that
	 * method.
	 */
	private static SeasonListFragment instance = null;

	private SetDefaultCoachLoaderCallbacks defaultCoachCallbacks = new SetDefaultCoachLoaderCallbacks(this);
	
	/**
	 * Static, so a delayed message can still be handled after this fragment's view is gone; the
	 * handler then acts on whatever getInstance returns.
	 */
	static Handler delayedHandler = new DelayedPopHandler();
	
	final void closeSelf() {
    	getActivity().getSupportFragmentManager().popBackStack();
    }
    
	static SeasonListFragment getInstance() 
	{
	    return instance;
	}
	
	List<Object[]> seasons;
	SeasonListAdapter adapter;
	Map<String, TFVN4CServerUserReq> followedRequests; //<Followed Id, TFVN4CServerUserReq>
	ImageLoader imageLoader;		
	private ListView listView;		
	
	public static SeasonListFragment newInstance(String coachId, int seasonId, boolean singleCoach) {
		
		SeasonListFragment instance = new SeasonListFragment();
		instance.selectedCoachId = coachId;
		instance.selectedSeasonId = seasonId;
		instance.singleCoach = singleCoach;
		SeasonListFragment.instance = instance;
		return instance;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Only the selected pair is restored. singleCoach and any pending choice fall back to
		// their field defaults.
		if (savedInstanceState != null) {
			selectedCoachId = savedInstanceState.getString("mSelectedCoachId");
			selectedSeasonId = savedInstanceState.getInt("mSelectedSeasonId");
		}
		
    	resumeCallback = new CustomProgressDialog(getActivity());
    	rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);
		
    	applyBackground();
    	
    	TFVDalteRixClientActivity.getInstance().setHeader(true, 
						 false,
						 true,
						 getActivity().getResources().getString(StringResourceIds.CalendarVC_TITLE_ActiveCoach), 
						 null,
						 false, 
						 null, 
						 false, 
						 false, 
						 null, 
						 false, 
						 false, 
						 null, 
						 false, 
						 false, 
						 null, 
						 false, 
						 0,  
						 rootView);
    	
    	imageLoader = new ImageLoader(getActivity(), 0, 0, selectedCoachId);
    	
    	/**
    	 * Load coach requests
    	 */
    	followedRequests = new HashMap<String, TFVN4CServerUserReq>();
    	// Keys each active request by its followed id, so a later request with the same followed
    	// id replaces an earlier one. The adapter reads coach names from this map.
    	for (int cnt = 0; cnt < ((BaseApplication)getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).size(); cnt++) {
    		followedRequests.put(((BaseApplication)getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(cnt).getFollowedId(), (((BaseApplication)getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false).get(cnt)));
    	}
    	
    	adapter = new SeasonListAdapter(this, getActivity());

		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		return rootView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		/**
		 * Set default coach async
		 */
		Bundle arguments = new Bundle();
    	// The callbacks use this position to read the tapped row's coach id from seasons.
    	arguments.putInt("com.dalterix.soccer.client.android.extra_position", position);
    	// The pending pair is set before the loader restarts, so the adapter shows the tapped row
    	// as checked while the request runs.
    	pendingSeasonId = ((TFVSeason)seasons.get(position)[1]).getRowId();
    	pendingCoachId = (String)seasons.get(position)[0];
    	adapter.notifyDataSetChanged();
    	getLoaderManager().restartLoader(69, arguments, defaultCoachCallbacks);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Uses restart rather than init, so the seasons are queried again on every resume.
		getLoaderManager().restartLoader(60, null, seasonsCallbacks);
	}

	/**
	 * Declared after its use in onResume, but field initializers run at construction, so it exists
	 * before any lifecycle call.
	 */
	private SeasonsLoaderCallbacks seasonsCallbacks = new SeasonsLoaderCallbacks(this);
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putString("mSelectedCoachId", selectedCoachId);
		outState.putInt("mSelectedSeasonId", selectedSeasonId);
		super.onSaveInstanceState(outState);
	}
}
