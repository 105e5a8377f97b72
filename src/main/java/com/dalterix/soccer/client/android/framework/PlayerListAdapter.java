/*
 * Supplies the rows of the player list for PlayerSelectFragment, drawing each player with a
 * picture, a "name (#number)" title, a check selector and a bottom line. The fragment's action
 * string picks the mode: in the man-of-the-match mode the check marks the player's own vote and
 * the bottom line shows vote percentages, while in the player-selector mode it marks the selected
 * player and shows the position. All of that comes from fields read on the fragment when each row
 * is drawn, so the fragment must set them before the list draws or is refreshed.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

import java.util.List;
import java.util.Locale;

class PlayerListAdapter extends ArrayAdapter<TFVPlayer> {

	private final LayoutInflater inflater;
	final PlayerSelectFragment fragment;
	
	public PlayerListAdapter(PlayerSelectFragment fragment, Context context) {
		super(context, android.R.layout.simple_list_item_2);
		this.fragment = fragment;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the whole contents; null leaves the list empty rather than failing.
	 */
	public void setPlayers(List<TFVPlayer> data) {
		clear();
		if (data != null) {
			for (int i = 0; i < data.size(); i++) 
				add(data.get(i));
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Rows are recycled, so a reused view still holds the previous player's values until the
		// fields below overwrite them.
		if (view == null)
		{
			view = inflater.inflate(LayoutIds.n4c_man_of_the_match_list_item, parent, false);
		}

		ImageView iv1 = ((ImageView)view.findViewById(ViewIds.iv_n4c_man_of_the_match_list_player));
		ImageView ivSelector = ((ImageView)view.findViewById(ViewIds.iv_n4c_man_of_the_match_list_selector));
		TextView tv1 = ((TextView)view.findViewById(ViewIds.tv_n4c_man_of_the_match_list_name));
		TextView tv2 = ((TextView)view.findViewById(ViewIds.tv_n4c_man_of_the_match_list_bottom_line));
		
		fragment.playerSelector.display(getItem(position).getPicturePath(), 
				iv1, DrawableResourceIds.image_person, ImageType.IMAGE_TYPE_PLAYER_PICTURE, true, false, true, false);

		// A player named Ana with number 7 shows "Ana (#7)"; Locale.US keeps the digits ASCII
		// whatever the device locale.
		tv1.setText(
				String.format(Locale.US, "%s (#%d)", 
						getItem(position).getNameFirst(), 
						getItem(position).getPlayerNumber()));
		
		// In man-of-the-match mode the check is on for the row whose row id equals the voted
		// playerId, and hidden entirely when voting is off.
		if (fragment.action.equals("com.dalterix.soccer.client.android.action_man_of_the_match"))
		{
			if (fragment.allowVotes)
			{
				ivSelector.setVisibility(View.VISIBLE);
				if (getItem(position).getRowId() == fragment.playerId)
					ivSelector.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
				else
					ivSelector.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
			}
			else
			{
				ivSelector.setVisibility(View.GONE);
			}
		}
		else
		{
			// Selector mode compares against selectedPlayerId instead of the vote.
			if (fragment.action.equals("com.dalterix.soccer.client.android.action_player_selector"))
			{
				if (getItem(position).getRowId() == fragment.selectedPlayerId)
					ivSelector.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
				else
					ivSelector.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
			}
		}
		
		if (fragment.action.equals("com.dalterix.soccer.client.android.action_man_of_the_match"))
		{
			// Stays blank until the votes have loaded; afterwards the player's row id is looked up
			// in votePercentages, with "<Votes label>: 0%" as the default for players with no
			// entry.
			if (fragment.votesAndSubs == null)
				tv2.setText("");
			else
				tv2.setText((CharSequence) fragment.votePercentages.get(getItem(position).getRowId(), 
					fragment.getActivity().getResources().getString(StringResourceIds.MISC_Votes_V6) + ": 0%"));
		}
		else
		{
			if (fragment.action.equals("com.dalterix.soccer.client.android.action_player_selector"))
			{
				// Blank text is set when there is no description so a recycled row does not keep
				// another player's position.
				if (getItem(position).getExternalPositionDescription() != null)
					tv2.setText(getItem(position).getExternalPositionDescription());
				else
					tv2.setText("");
			}
		}
		
		return view;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		// Rows are clickable in selector mode, and in any other mode only while voting is allowed.
		return (fragment.action.equals("com.dalterix.soccer.client.android.action_player_selector") || fragment.allowVotes);
	}
}
