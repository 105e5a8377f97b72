/*
 * Lists weekday names and checks the row whose position equals owner.selectedDay. The check is
 * read on every getView, so after the owner changes selectedDay, a notifyDataSetChanged is enough
 * to move it.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class WeekDayAdapter extends ArrayAdapter<String> {
	private final LayoutInflater inflater;
	final WeekDaySettingsFragment	owner;

	public WeekDayAdapter(WeekDaySettingsFragment owner) {
		// The built-in layout given to super is never used, since getView always inflates
		// n4c_week_days_list_item.
		super(owner.getActivity(), android.R.layout.simple_list_item_2);
		this.owner = owner;
		inflater = (LayoutInflater) owner.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Names are added in array order, so list position i shows array index i; that is why the
	 * selected day can be kept as a plain position. A null array leaves the list empty.
	 */
	public void setDays(String[] players) {
		clear();
		if (players != null) {
			for (int i = 0; i < players.length; i++) {
				add(players[i]);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.n4c_week_days_list_item, parent, false);
		}

		ImageView ivCheckSub = (ImageView) convertView.findViewById(ViewIds.iv_n4c_week_days_list_selector);
		TextView tvName = (TextView) convertView.findViewById(ViewIds.tv_n4c_week_days_list_name);

		tvName.setText(getItem(position));

		// selectedDay is a list index, not a day value: with selectedDay 0 only the first row is
		// checked, and a value outside the list checks none.
		if (position == owner.selectedDay) {
			ivCheckSub.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
		} else {
			ivCheckSub.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
		}

		return convertView;

	}

}
