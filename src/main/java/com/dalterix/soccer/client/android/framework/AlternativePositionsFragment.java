/*
 * Shows every position as a read-only list and marks the ones that are alternatives for a single
 * player. newInstance stores the coach id and the player, and onCreateView restores them from
 * saved state and builds the progress dialog, the list and the PositionAdapter. onResume restarts
 * loader 40 (all positions) and loader 41 (this player's alternatives), and their callbacks write
 * positions and alternativePositionsById back into this fragment before refreshing the adapter.
 * The two results can arrive in either order, because the adapter reads both fields each time it
 * draws a row.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.util.ArrayList;

public class AlternativePositionsFragment extends BaseLoaderFragment {

	String coachId;
	private ListView listView;
	ArrayList<TFVPosition> positions;
	/**
	 * Keyed by position row id; it stays null until loader 41 first succeeds, and the adapter
	 * treats null as "no alternatives".
	 */
	SparseArray<TFVPosition> alternativePositionsById;
	TFVPlayer player;
	PositionAdapter adapter;

	/**
	 * The values are set on fields rather than in arguments, so onSaveInstanceState has to carry
	 * them across recreation.
	 */
	public static AlternativePositionsFragment newInstance(String coachId, TFVPlayer player) {
		AlternativePositionsFragment frag = new AlternativePositionsFragment();
		frag.coachId = coachId;
		frag.player = player;
		return frag;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// -- restore
		if (savedInstanceState != null) {
			this.coachId = savedInstanceState.getString("mCoachId");
			this.player = (TFVPlayer) savedInstanceState.getSerializable("mPlayer");
		}
		// Created here because AllPositionsLoaderCallbacks uses it from onCreateLoader, which runs
		// during onResume, after this method.
		resumeCallback = new CustomProgressDialog(getActivity());
		// -- create view
		rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);
		applyBackground();
		// -- configure action bar
		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, 
				getActivity().getResources().getString(StringResourceIds.MISC_AlternativePositions), null, false, null, 
				false, false, null, false, false, null, false, false, null, false, 0, rootView);
		// -- instantiate
		positions = new ArrayList<TFVPosition>();
		adapter = new PositionAdapter(this, getActivity());
		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		// The list starts empty and is replaced when loader 40 delivers.
		adapter.setItems(positions);
		listView.setAdapter(adapter);
		adapter.setNotifyOnChange(true);
		// -- return view
		return rootView;
	}
	
	/**
	 * Both callbacks are built when the fragment is constructed and keep a reference to it for
	 * writing results back.
	 */
	private AllPositionsLoaderCallbacks allPositionsCallbacks = new AllPositionsLoaderCallbacks(this);
	private AlternativePositionsLoaderCallbacks alternativePositionsCallbacks = new AlternativePositionsLoaderCallbacks(this);
	

	@Override
	public void onResume() {
		super.onResume();
		// restartLoader discards any earlier load under the same id, so both lists are queried
		// again on every resume.
		getLoaderManager().restartLoader(40, null, allPositionsCallbacks);
		getLoaderManager().restartLoader(41, null, alternativePositionsCallbacks);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read back in onCreateView.
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mPlayer", player);
		super.onSaveInstanceState(outState);
	}
}
