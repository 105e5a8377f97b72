/*
 * Shows one month of the default coach's calendar. onCreateView reads the coach, season and (if
 * unset) today's month, builds the list and draws the grid from whatever is already in events.
 * onResume then runs two loaders side by side: id 96 reads the month from the database and hands
 * it to setMonthEvents, and id 97 syncs the month from the server and, on success, calls
 * reloadMonth so id 96 runs again. Day picks arrive through onDaySelected and narrow the list to
 * one day. Prev and next change month and year, clear the selection and restart both loaders.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.CalendarGridAdapter;
import com.dalterix.soccer.client.android.framework.control.CalendarListAdapter;
import com.dalterix.soccer.client.android.framework.control.DaySelectionListener;
import com.dalterix.soccer.client.android.framework.control.WeekdayAdapter;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The month of the default coach's games and practices: a grid of days marked by their events and
 * the list of the selected day's events (the whole month's when no day is selected). The month is
 * shown from the database and synchronised with the server. A game opens its details; a practice
 * opens its details for premium users only.
 */
public class CalendarFragment extends BaseLoaderFragment implements View.OnClickListener, DaySelectionListener,
		AdapterView.OnItemClickListener {

	/**
	 * Read by both loader callbacks when they build their queries, and set again from the user on
	 * every onCreateView.
	 */
	String coachId;
	int seasonId;
	/** 1-based, as CalendarGridAdapter takes it. */
	int month;
	/**
	 * Changes together with month only at the December and January wrap in onClick.
	 */
	int year;
	/** The month's games and practices. */
	ArrayList<Object> monthEvents;
	/** The month's games and practices by "yyyy-MM-dd", the keys CalendarGridAdapter looks up. */
	Map<String, ArrayList<Object>> events = new HashMap<String, ArrayList<Object>>();
	/**
	 * The "yyyy-MM-dd" key of the picked day, or null while the whole month is listed; it must
	 * match the keys of events for the list to find that day's items.
	 */
	private String selectedTag;
	private GridView calendarGrid;
	/**
	 * Built by showMonth only while no day is picked; setMonthEvents pushes each load into it, so
	 * it must exist before the first result arrives, which onCreateView ensures by calling
	 * showMonth.
	 */
	private CalendarGridAdapter gridAdapter;
	private CalendarListAdapter listAdapter;
	/**
	 * Built once per instance and reused by every restartLoader, so each load reads the fragment's
	 * month and year as they stand at that moment.
	 */
	private CalendarLoaderCallbacks monthLoader = new CalendarLoaderCallbacks(this);
	private CalendarSyncLoaderCallbacks syncLoader = new CalendarSyncLoaderCallbacks(this);

	public static CalendarFragment newInstance() {
		return new CalendarFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The progress dialog that the sync callback posts its message 3 to; it is built before
		// onResume can start that loader.
		resumeCallback = new CustomProgressDialog(getActivity());
		rootView = inflater.inflate(LayoutIds.n4c_calendar_layout, container, false);
		applyBackground();
		UserPreferences user = ((BaseApplication) getActivity().getApplication()).getUser();
		coachId = user.getDefaultFollowingCoachId();
		seasonId = user.getDefaultFollowingCoachSeasonId();
		// Kept while the instance lives, so coming back from a detail screen shows the same month
		if (month <= 0) {
			Calendar today = Calendar.getInstance();
			// Calendar months are 0-based, so 1 is added: the third month gives 2 and is stored as
			// 3.
			month = today.get(Calendar.MONTH) + 1;
			year = today.get(Calendar.YEAR);
		}
		rootView.findViewById(ViewIds.iv_calendar_prevMonth).setOnClickListener(this);
		rootView.findViewById(ViewIds.iv_calendar_nextMonth).setOnClickListener(this);
		((TextView) rootView.findViewById(ViewIds.tv_calendar_team_name)).setText(user.getDefaultFollowingCoachName());
		((GridView) rootView.findViewById(ViewIds.gv_calendar_weekdays)).setAdapter(new WeekdayAdapter(getActivity()));
		calendarGrid = (GridView) rootView.findViewById(ViewIds.gv_calendar);
		listAdapter = new CalendarListAdapter(getActivity(), coachId);
		ListView eventList = (ListView) rootView.findViewById(ViewIds.lv_calendar_events);
		eventList.setAdapter(listAdapter);
		eventList.setOnItemClickListener(this);
		// Draws the grid before any load finishes, so it starts empty or with the events kept from
		// an earlier visit.
		showMonth();
		return rootView;
	}

	/**
	 * Shows the month from the database at once and brings it up to date from the server.
	 */
	@Override
	public void onResume() {
		super.onResume();
		reloadMonth();
		// The database result may arrive first and is then read again once the sync finishes and
		// calls reloadMonth.
		getLoaderManager().restartLoader(97, null, syncLoader);
	}

	/**
	 * Package-visible and final so the sync callback can call it; restarting id 96 drops any query
	 * still running and starts one for the current month and year.
	 */
	final void reloadMonth() {
		getLoaderManager().restartLoader(96, null, monthLoader);
	}

	/**
	 * Builds the grid of the current month, titles the screen with it and shows its events.
	 */
	private void showMonth() {
		// A picked day is marked by the grid that it was picked on, so that grid is kept
		if (selectedTag == null)
			gridAdapter = new CalendarGridAdapter(getActivity(), events, null, month, year, this);
		// Setting the adapter again redraws the grid even when the same adapter was kept.
		calendarGrid.setAdapter(gridAdapter);
		// getMonths is 0-based, hence month - 1: month 3 picks index 2, the third month's name,
		// followed by the year.
		String title = String.format(Locale.getDefault(), "%s %d",
				new DateFormatSymbols(Locale.getDefault()).getMonths()[month - 1], year);
		TFVDalteRixClientActivity.getInstance().setHeader(true, false, true, title, null, false, null, false, false, null,
				false, false, null, false, false, null, false, 0, rootView);
		showSelectedEvents();
	}

	/**
	 * Takes the month's games and practices from the loader and files them by day.
	 */
	final void setMonthEvents(ArrayList<Object> items) {
		// Kept whole, including items whose date could not be filed, so the unfiltered month list
		// shows every item the loader returned.
		monthEvents = items;
		// Rebuilt from scratch on each load, so a day that has lost its events loses its mark.
		events.clear();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		if (items != null) {
			for (Object item : items) {
				try {
					// Any item that is not a TFVGame is cast to TFVPratice; another type throws
					// ClassCastException and is skipped by the catch like an undated item.
					String date = item instanceof TFVGame ? ((TFVGame) item).getDate() : ((TFVPratice) item).getDate();
					// Whatever DateUtils.parseDate accepts is reduced to the grid's day key, so
					// two items on one day share a key; a parse that throws lands in the catch.
					String tag = sdf.format(DateUtils.parseDate(date));
					if (!events.containsKey(tag)) {
						events.put(tag, new ArrayList<Object>());
					}
					events.get(tag).add(item);
				} catch (Exception e) {
					// an undated item has no day in the grid
				}
			}
		}
		gridAdapter.setEvents(events);
		gridAdapter.notifyDataSetChanged();
		// Refreshes the list too, so a picked day shows its newly loaded events.
		showSelectedEvents();
	}

	private void showSelectedEvents() {
		// A picked day with no events gets null from the map, so replaceItems receives null for it
		// just as for a month not yet loaded.
		listAdapter.replaceItems(selectedTag != null ? events.get(selectedTag) : monthEvents);
	}

	@Override
	public void onDaySelected(int selectedYear, int selectedMonth, int selectedDay, Date date, String dateTag) {
		// Day 0 means the selection was cleared
		selectedTag = selectedDay > 0 ? dateTag : null;
		// Redraws the grid so its selection mark follows the pick.
		gridAdapter.notifyDataSetChanged();
		showSelectedEvents();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.iv_calendar_prevMonth) {
			// Wraps back a year: month 1 of year Y becomes month 12 of year Y - 1.
			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
		} else if (view.getId() == ViewIds.iv_calendar_nextMonth) {
			// Wraps forward a year: month 12 of year Y becomes month 1 of year Y + 1.
			if (month >= 12) {
				month = 1;
				year++;
			} else {
				month++;
			}
		} else {
			// A click on any other view changes nothing and starts no load.
			return;
		}
		// Clearing the pick first makes showMonth build a new grid adapter for the new month;
		// monthEvents and events are emptied so the old month's items never show under the new
		// title while the loads run.
		selectedTag = null;
		monthEvents = null;
		events.clear();
		showMonth();
		reloadMonth();
		// The sync is restarted as well, since each sync loader covers only the month it was built
		// for.
		getLoaderManager().restartLoader(97, null, syncLoader);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items that are neither games nor practices open nothing.
		Object item = listAdapter.getItem(position);
		if (item instanceof TFVGame) {
			// Replaces the activity's content container and adds to the back stack, so Back
			// returns to this fragment with its month kept.
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
					AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in,
					AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					GameDetailsFragment.newInstance(coachId, (TFVGame) item), "GAME_DETAIL").addToBackStack(null).commit();
		} else if (item instanceof TFVPratice) {
			// Practices are a premium feature, as in the menu's recent activity
			if (((ThemeApplication) getActivity().getApplication()).isInAppBillingEnabled()
					&& !((BaseApplication) getActivity().getApplication()).isFanPremium()) {
				TFVDalteRixClientActivity.showUpgradeDialog();
				return;
			}
			// Reached only when billing is off or the user is premium.
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
					AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in,
					AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					PracticeDetailFragment2.newInstance(coachId, (TFVPratice) item), "PRACTICE_DETAIL").addToBackStack(null).commit();
		}
	}
}
