/*
 * Lists players for one of two actions read from the fragment arguments: choosing the man of the
 * match for a game, with vote percentages, or picking a single player to hand back to the previous
 * screen. onCreateView reads the action and starts the matching loaders: 32 for votes, 70 for the
 * players in the match, and 59 for the full player list, which is skipped when the application
 * already caches players. PlayersLoaderCallbacks fills players and the adapter, and click handling
 * reads the player lists by row position. A static instance, set in newInstance, lets
 * PopBackHandler pop the back stack after a selection. Clicks either move the vote and restart the
 * votes loader, or toggle selectedPlayerId and return it through
 * TFVDalteRixClientActivity.setPendingArgs.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVManOfTheMatchVote;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayerSelectFragment extends BaseLoaderFragment implements AdapterView.OnItemClickListener{

	ListView listView;
	String coachId;
	TFVGame game;
	/**
	 * Row id of the player currently voted for as man of the match.
	 */
	int playerId;
	/**
	 * Player chosen in selector mode; 0 means none.
	 */
	int selectedPlayerId;
	/**
	 * Player voted for before the latest click, kept so that updateVotePercentages can take that
	 * vote back.
	 */
	private int previousPlayerId;
	boolean allowVotes;
	/**
	 * The fragment most recently made by newInstance; it is shared statically so that
	 * PopBackHandler can reach it.
	 */
	private static PlayerSelectFragment instance;
	PlayerListAdapter adapter;
	TFVVotesAndSubsOfGame votesAndSubs;
	ImageLoader playerSelector;
	String action;
	/**
	 * Percentage labels keyed by player row id.
	 */
	SparseArray<String> votePercentages;
	List<TFVPlayer> players;
	List<TFVPlayer> manOfTheMatchPlayers;

	public static PlayerSelectFragment newInstance(TFVGame game, String coachId, int playerId) {
		PlayerSelectFragment frag = new PlayerSelectFragment();
		frag.coachId = coachId;
		frag.game = game;
		frag.playerId = playerId;
		instance = frag;
		return frag;
	}
	private VotesLoaderCallbacks2 votesCallbacks = new VotesLoaderCallbacks2(this);
	private PlayersInMatchLoaderCallbacks manOfTheMatchCallbacks = new PlayersInMatchLoaderCallbacks(this);
	private PlayersLoaderCallbacks playersCallbacks = new PlayersLoaderCallbacks(this);

	/**
	 * Rebuilds votePercentages from votesAndSubs. When isForVotes is true, it first moves one vote
	 * from previousPlayerId to playerId, never going below zero. Example: A has 3 votes and B has
	 * 1, the previous vote was A and the new one is B, so A becomes 2 and B becomes 2; the total
	 * is 4 and each player gets 50%. Integer division truncates, so 1 vote out of 3 shows 33%.
	 */
	final void updateVotePercentages(boolean isForVotes) {
		votePercentages = new SparseArray<String>();
		if (votesAndSubs == null || votesAndSubs.getManOfTheMatchVotes() == null)
			return;
		int totalVotes = 0;
		for (int i = 0; i < votesAndSubs.getManOfTheMatchVotes().size(); i++) {
			if (isForVotes == true && previousPlayerId == votesAndSubs.getManOfTheMatchVotes().get(i).getPlayerId()) {
				votesAndSubs.getManOfTheMatchVotes().get(i).setVotes(votesAndSubs.getManOfTheMatchVotes().get(i).getVotes() > 0 ? votesAndSubs.getManOfTheMatchVotes().get(i).getVotes() - 1 : 0);
			}
			if (isForVotes == true && playerId == votesAndSubs.getManOfTheMatchVotes().get(i).getPlayerId()) {
				votesAndSubs.getManOfTheMatchVotes().get(i).setVotes(votesAndSubs.getManOfTheMatchVotes().get(i).getVotes() + 1);
			}
			totalVotes += votesAndSubs.getManOfTheMatchVotes().get(i).getVotes();
		}
		// A total of zero would divide by zero, so the map is left empty in that case.
		if (totalVotes > 0) {
			for (TFVManOfTheMatchVote vote : votesAndSubs.getManOfTheMatchVotes()) {
				// The resource label is followed by ": N%", where %% produces a literal percent
				// sign.
				votePercentages.put(vote.getPlayerId(), String.format(Locale.US, getActivity().getResources().getString(StringResourceIds.MISC_Votes_V6) + ": %d%%", vote.getVotes() * 100 /
						totalVotes));
			}
		}
	}

	/**
	 * Pops the top back-stack entry, which returns to the screen that opened this one.
	 */
	final void goBack() {
		getActivity().getSupportFragmentManager().popBackStack();
	}

	static PlayerSelectFragment getInstance() {
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// -- get data
		if (savedInstanceState != null) {
			this.coachId = savedInstanceState.getString("mCoachId");
			this.game =  (TFVGame) savedInstanceState.getSerializable("mGame");
		}
		// Requires arguments that hold an action; an action matching neither constant leaves the
		// title empty and loads no list.
		this.action = this.getArguments().getString("com.dalterix.soccer.client.android.extra_action");
		this.allowVotes = this.getArguments().getBoolean("com.dalterix.soccer.client.android.extra_man_of_the_match_allow_votes");
		this.selectedPlayerId = this.getArguments().getInt("com.dalterix.soccer.client.android.extra_player_selected", 0);
		String tittle = "";
		if (action.equals("com.dalterix.soccer.client.android.action_man_of_the_match") == true) {
			tittle = getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LBL_ManOfTheMatch_V6);
		} else if (action.equals("com.dalterix.soccer.client.android.action_player_selector") == true) {
			tittle = getActivity().getResources().getString(StringResourceIds.MISC_Players);
		}
		// -- create view
		rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);
		applyBackground();
		// -- configure action bar
		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, 
				tittle, null, false, null, 
				false, false, null, false, false, null, false, false, null, false, 0, rootView);
		// -- instantiate
		playerSelector = new ImageLoader(getActivity(), 0, 0, coachId);
		// While votesAndSubs is still null this only installs an empty map, so the adapter never
		// sees a null map.
		this.updateVotePercentages(false);
		adapter = new PlayerListAdapter(this, getActivity());
		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);

		if (action.equals("com.dalterix.soccer.client.android.action_man_of_the_match") == true) {
			// The votes loader is started here only when voting is not allowed.
			if (allowVotes == false)
				getLoaderManager().restartLoader(32, null, votesCallbacks);
			// -- instantiate
			this.votesAndSubs = ((BaseApplication) getActivity().getApplication()).getUser().getCurrentVotesAndSubs(getActivity(), true, coachId, this.game.getRowId());
			// Recomputes the percentages from the freshly fetched votes without moving any vote.
			this.updateVotePercentages(false);
			// On first creation this field is still null when it is passed to the adapter.
			adapter.setPlayers(manOfTheMatchPlayers);
			// -- query database
			getLoaderManager().restartLoader(70, null, manOfTheMatchCallbacks);
		} else if (action.equals("com.dalterix.soccer.client.android.action_player_selector") == true) {
			// If the application has no cached players, loader 59 is started, and its callbacks
			// fill both the list and the cache.
			if (((BaseApplication) getActivity().getApplication()).getPlayers() == null || ((BaseApplication) getActivity().getApplication()).getPlayers().size() == 0) {
				// -- update player list
				getLoaderManager().restartLoader(59, null, playersCallbacks);
			} else {
				// -- get cache
				players = new ArrayList<TFVPlayer>();
				// Copies the cached values in SparseArray order, which is ascending row id.
				for (int i = 0; i < ((BaseApplication) getActivity().getApplication()).getPlayers().size(); i++) {
					players.add(((BaseApplication) getActivity().getApplication()).getPlayers().valueAt(i));
				}
				adapter.setPlayers(players);
			}
		}
		listView.setAdapter(adapter);
		adapter.setNotifyOnChange(true);
		// -- return view
		return rootView;
	}

	/**
	 * Sending a message queues the back-stack pop, so it runs after the click callback has
	 * returned.
	 */
	private static Handler handler = new PopBackHandler();
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (action.equals("com.dalterix.soccer.client.android.action_man_of_the_match") == true) {
			// The old vote is kept so that the percentage update can take it back from that
			// player.
			this.previousPlayerId = this.playerId;
			this.playerId = manOfTheMatchPlayers.get(position).getRowId();
			// -- update list
			adapter.setNotifyOnChange(false);
			adapter.clear();
			adapter.setPlayers(manOfTheMatchPlayers);
			adapter.notifyDataSetChanged();
			//-- set votes
			getLoaderManager().restartLoader(32, null, votesCallbacks);
		} else if (action.equals("com.dalterix.soccer.client.android.action_player_selector") == true) {
			// Clicking the already selected player clears the choice. Example: with 12 selected,
			// clicking id 12 gives 0, and clicking id 5 gives 5.
			if (selectedPlayerId == players.get(position).getRowId())
				selectedPlayerId = 0;
			else
				selectedPlayerId = players.get(position).getRowId();
			// -- set on args
			TFVDalteRixClientActivity.setPendingArgs(new Object[]{Integer.valueOf(selectedPlayerId)});
			// -- send message to handler
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys match the ones onCreateView reads back; the action comes from the arguments,
		// not from this bundle.
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mGame", game);
		super.onSaveInstanceState(outState);
	}
}
