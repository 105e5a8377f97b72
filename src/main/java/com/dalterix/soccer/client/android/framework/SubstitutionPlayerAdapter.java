/*
 * Shows one player per row for a substitution list, marking the row whose player row ID equals
 * owner.outSelected with a green check. setPlayers fills the adapter from a SparseArray. getView
 * then reads owner.outSelected each time it draws, so a listener that changes outSelected only
 * needs to call notifyDataSetChanged to move the check.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

import java.util.Locale;

class SubstitutionPlayerAdapter extends ArrayAdapter<TFVPlayer> {
	private final LayoutInflater inflater;
	final SubstitutionFragment	owner;

	public SubstitutionPlayerAdapter(SubstitutionFragment owner, Context context) {
		// The layout passed to super is never inflated, because getView is overridden and always
		// uses n4c_substitution_list_item.
		super(context, android.R.layout.simple_list_item_2);
		this.owner = owner;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Values are added in SparseArray index order, so list position i holds valueAt(i) and matches
	 * keyAt(i), which the click listeners rely on; a null array just leaves the list empty.
	 */
	public void setPlayers(SparseArray<TFVPlayer> players) {
		clear();
		if (players != null) {
			for (int i = 0, n = players.size(); i < n; i++) {
				add(players.valueAt(i));
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as is; every branch below sets both the text and the image, so
		// no old state survives.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.n4c_substitution_list_item, parent, false);
		}

		ImageView ivCheckSub = (ImageView) convertView.findViewById(ViewIds.iv_n4c_substitution_list_selector);
		TextView tvName = (TextView) convertView.findViewById(ViewIds.tv_n4c_substitution_list_name);

		TFVPlayer player = getItem(position);
		if (player != null) {
			// Locale.US keeps the digits ASCII on any device; first name plus number 9 yields the
			// name followed by " (#9)".
			tvName.setText(String.format(Locale.US, "%s (#%d)", player.getNameFirst(), player.getPlayerNumber()));

			// The check only appears if the SparseArray is keyed by row ID, since outSelected is
			// filled from keyAt.
			if (player.getRowId() == owner.outSelected) {
				ivCheckSub.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
			} else {
				ivCheckSub.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
			}
		} else {
			// A null item falls back to the unknown-player text; owner.getActivity() must be
			// non-null, so the fragment has to be attached.
			tvName.setText(owner.getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_TABLECELL_UnknowPlayer_V3));
			ivCheckSub.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
		}

		return convertView;

	}

}
