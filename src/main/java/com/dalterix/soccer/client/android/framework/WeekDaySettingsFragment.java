/*
 * Screen that lets the user pick the calendar's first weekday. It shows the names from
 * WeekdayNames.getWeekdays2 through WeekDayAdapter. It checks the row whose position equals the
 * user's stored week start day. A tap stores the tapped position as the new start day, saves the
 * user to preferences and redraws the list.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.WeekdayNames;

public class WeekDaySettingsFragment extends BaseLoaderFragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private WeekDayAdapter dayAdapter;

	/**
	 * Shared with WeekDayAdapter, which compares it to each row position on draw.
	 */
	int selectedDay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// n4c_list_layout must contain a ListView with id android.R.id.list, or the lookup below
		// fails.
		rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true,
				getString(StringResourceIds.TFVSettingsVC_TABLE_CalendarStartDay_V3), null, false, null, false, false, null, false, false, null, false,
				false, null, false, 0, rootView);

		// The stored start day is used directly as a row index; a stored 1 checks the second name
		// returned by getWeekdays2.
		selectedDay = ((BaseApplication) getActivity().getApplication()).getUser().getWeekStartDay();
		dayAdapter = new WeekDayAdapter(this);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);

		String[] days = WeekdayNames.getWeekdays2();
		dayAdapter.setDays(days);
		listView.setAdapter(dayAdapter);
		// Set after setAdapter, so later add or clear calls on the adapter refresh the list
		// without an explicit notify.
		dayAdapter.setNotifyOnChange(true);

		return rootView;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position becomes the stored week start day, so it only means the same day while
		// getWeekdays2 keeps its order.
		selectedDay = position;

		((BaseApplication) getActivity().getApplication()).getUser().setWeekStartDay(selectedDay);
		((BaseApplication) getActivity().getApplication()).getUser().saveToPreferences(getActivity());

		// Redrawing rereads selectedDay, moving the check from the old row to the tapped one.
		dayAdapter.notifyDataSetChanged();

	}
}
