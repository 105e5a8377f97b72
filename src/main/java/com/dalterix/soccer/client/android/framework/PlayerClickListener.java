/*
 * Opens a player's stats screen when a row of the stats player list is tapped, replacing the
 * shared content container with a PlayerStatsFragment for the user's default followed coach and
 * adding the change to the back stack.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

class PlayerClickListener implements View.OnClickListener {

	/**
	 * The index is looked up in fragment.players at click time, not when the row is built, so it
	 * assumes the list still matches the rows on screen.
	 */
	private final int position;
	final PlayerListTask owner;
	
	PlayerClickListener(PlayerListTask pl, int pos) {
		owner = pl;
		position = pos;
		
	}

	@Override
	public void onClick(View v) {
        owner.fragment.getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PlayerStatsFragment.newInstance(((BaseApplication)owner.fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), owner.fragment.players.get(position)), "PLAYER_STATS_DETAIL").addToBackStack(null).commit();

	}
}
