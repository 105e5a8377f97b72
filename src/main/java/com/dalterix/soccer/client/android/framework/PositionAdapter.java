/*
 * Draws each TFVPosition as a row with an icon chosen from its row id, its name, a description,
 * and a check mark shown when the position is in the fragment's alternativePositionsById. setItems
 * replaces the contents. getView reads that map on every call, so a notifyDataSetChanged from
 * either loader updates the marks. isEnabled disables every row, which makes the list
 * display-only.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.gameevent.EnumResourceMapper;
import com.dalterix.soccer.client.android.framework.model.PlayerPosition;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;

import java.util.List;

class PositionAdapter extends ArrayAdapter<TFVPosition> {
	private final LayoutInflater inflater;

	final AlternativePositionsFragment fragment;

	public PositionAdapter(AlternativePositionsFragment fragmentA, Context context) {
		super(context, android.R.layout.simple_list_item_2);
		this.fragment = fragmentA;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	public void setItems(List<TFVPosition> positions) {
		clear();
		if (positions != null) {
			for (int i = 0; i < positions.size(); i++) {
				add(positions.get(i));
			}
		}
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(LayoutIds.n4c_player_position_list_item, parent, false);
		}
		ImageView positionImageView = (ImageView) view.findViewById(ViewIds.iv_n4c_player_position_list_item_icon);
		TextView nameTextView = (TextView) view.findViewById(ViewIds.tv_n4c_player_position_list_item_top_line);
		TextView descriptionTextView = (TextView) view.findViewById(ViewIds.tv_n4c_player_position_list_item_bottom_line);
		ImageView selectedImageView = (ImageView) view.findViewById(ViewIds.iv_n4c_player_position_list_item_selected);
		// The row id is converted to a PlayerPosition value, and that value picks the icon
		// resource.
		positionImageView.setImageResource(EnumResourceMapper.getPlayerPositionResource(PlayerPosition.fromValue(getItem(position).getRowId())));
		nameTextView.setText(getItem(position).getName());
		// An empty or null description falls back to the name on the second line.
		if (getItem(position).getPositionDescription() == null || getItem(position).getPositionDescription().equals("")) {
			descriptionTextView.setText(getItem(position).getName());
		} else {
			descriptionTextView.setText(getItem(position).getPositionDescription());

		}
		// Example: if the map holds 3 and 7, the rows for positions 3 and 7 show the mark; a null
		// map, before the alternatives load, marks none.
		if (fragment.alternativePositionsById == null ||
				fragment.alternativePositionsById.get(getItem(position).getRowId()) == null) {
			selectedImageView.setVisibility(View.GONE);
		} else {
			selectedImageView.setVisibility(View.VISIBLE);
		}
		return view;
	}
	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so rows cannot be clicked or highlighted.
		return false;
	}
}
