/*
 * Shows statistics for one stats type. Season types draw a pie chart covering the season so far.
 * Month and day types show a legend list and, for some types, a calendar strip of days.
 * onCreateView sets the month, shows or hides views for the type and calls loadChartData, which
 * restarts the loaders. The build*Chart methods fold loaded events into chartValues and call
 * refreshChartView, which redraws the header and the chart. month, year, day, startDate, endDate
 * and the loaded lists are shared fields, so updateDateRange must run before any load or subtitle
 * that reads the dates.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.StatsType;
import com.dalterix.soccer.client.android.framework.model.StatsType2;
import com.dalterix.soccer.client.android.framework.model.TFVCategory;
import com.dalterix.soccer.client.android.framework.model.TFVChartValue;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.model.TFVStatsEntityEvent;
import com.dalterix.soccer.client.android.framework.model.TFVSubCategory;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.ColorUtils;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.views.ListViewWithNoScroll;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Only coachId, statsType and playerIds survive recreation, through onSaveInstanceState. month,
 * year and day are not saved, so onCreateView falls back to the current month after recreation.
 */
public class StatsChartFragment extends BaseLoaderFragment implements View.OnClickListener {
	private StatsType2 statsType;
	private ImageView prevMonthButton;
	private ImageView nextMonthButton;
	private ImageView wholeSeasonButton;
	private LinearLayout chartContainer;
	private LinearLayout wholeSeasonContainer;
	private ListViewWithNoScroll listView;
	/**
	 * Passed to the server data loader and to the player picker opened from the header's extra
	 * button.
	 */
	String coachId;
	GridView calendarGrid;
	CalendarDayAdapter calendarAdapter;
	private GraphicalView chartView;
	/**
	 * The chart renderer, series and legend adapters are all created anew on each redraw, so none
	 * of them carries state between draws.
	 */
	private DefaultRenderer chartConfig;
	private CategorySeries chartSeries;
	private PieChartLegendAdapter pieLegendAdapter;
	private ChartBarAdapter barLegendAdapter;
	/**
	 * Writes the fields directly on the new instance instead of using arguments. playersIds may be
	 * null or empty, which means no single player is selected and titles carry no player name.
	 */
	public static StatsChartFragment newInstance(String coachId,StatsType2 statsType, int[] playersIds) {
		StatsChartFragment instance = new StatsChartFragment();
		instance.coachId = coachId;
		instance.statsType = statsType;
		instance.playerIds = playersIds;
		return instance;
	}
	/**
	 * Stays null until the season loader fills it. Every season type, and the category, dominant
	 * and subcategory month types, request it first through loadChartData.
	 */
	TFVSeason season;
	/**
	 * The rows being drawn; null when there is nothing to show. After a build*Chart they are
	 * sorted and trimmed to the resource limit plus one combined row.
	 */
	ArrayList<TFVChartValue> chartValues;
	ArrayList<TFVPracticeLabel> practiceLabels;
	ArrayList<TFVStatsEntityEvent> entityEvents;
	ArrayList<TFVCategory> categories;
	ArrayList<TFVSubCategory> subCategories;
	SparseArray<GameDay> playerStats;
	/**
	 * Only the first element is ever read, for titles, for the whole-season switch and as the
	 * preselected player in the picker.
	 */
	int[] playerIds;
	/**
	 * Formatted range strings written by updateDateRange. For season types startDate is empty when
	 * no season is loaded.
	 */
	String startDate;
	String endDate;
	/**
	 * Largest single-row percentage from the last build, or 0 when the build produced no rows.
	 */
	int maxPercentage;
	/**
	 * Set just before the player picker opens, so that the next onCreateView reads the picked
	 * player from the activity and then clears the flag.
	 */
	private boolean selectingPlayer;

	/**
	 * month is 1-based (1 to 12) throughout this class, and every Calendar call subtracts one. A
	 * day of 0 selects the whole month; a positive day narrows the range to that single day.
	 */
	int month;
	int year;
	int day;
	/**
	 * Reused scratch calendar. set() overwrites its date before each use, so the date it holds
	 * between calls means nothing.
	 */
	private Calendar calendar;
	/**
	 * Each loader callback is built with a reference to this fragment, through which it can reach
	 * the fields it fills.
	 */
	StatsLoadCallback gameResultsLoader = new StatsLoadCallback(this);
	private StatsLoaderCallback statsLoader = new StatsLoaderCallback(this);
	private CalendarRefreshCallback playersLoader = new CalendarRefreshCallback(this);
	ScheduleLoadCallback teamLoader = new ScheduleLoadCallback(this);
	private CurrentSeasonCallback seasonLoader = new CurrentSeasonCallback(this);
	private GamesSyncCallback gamesCountLoader = new GamesSyncCallback(this);
	/**
	 * Sum of every mapped value from the last build, shown in brackets in the month or day
	 * subtitle. totalValue is the same sum, used as the divisor for percentages.
	 */
	int cumulativeValue;
	private int totalValue;
	
	/**
	 * Takes a 1-based month and indexes the locale's month names, which start at 0. So 1 gives the
	 * first month name, and 0 would throw an index error.
	 */
	private String getMonthName(int aMonth) {
		int actual = aMonth;
		String[] months = new DateFormatSymbols(Locale.getDefault()).getMonths();

		return months[actual - 1];
	}
	/**
	 * Redraws the header first, then picks the chart kind: season types get the pie chart, month
	 * and day types get the bar legend list. Any other type only refreshes the header.
	 */
	final void refreshChartView() {
		updateHeader();
		switch (statsType) {
			case STATS_TYPE_CATEGORIES_SEASON:
			case STATS_TYPE_DOMINANT_SEASON:
			case STATS_TYPE_SUBCATEGORIES_SEASON:
			case STATS_TYPE_GAMES_SEASON:
				showPieChart();
				break;
			case STATS_TYPE_CATEGORIES:
			case STATS_TYPE_DOMINANT:
			case STATS_TYPE_SUBCATEGORIES:
			case STATS_TYPE_GAMES:
				showBarChart();
				break;
			default:break;
		}
	}
	/**
	 * Looks up both header views on every call, so it needs rootView and only works after
	 * onCreateView has inflated the layout.
	 */
	final void updateHeader() {
		TextView title = (TextView) rootView.findViewById(ViewIds.tv_chart_title);
		title.setText(buildTitle());
		TextView subtitle = (TextView) rootView.findViewById(ViewIds.tv_chart_description);
		subtitle.setText(buildDateSubtitle());
	}
	/**
	 * Each branch calls updateDateRange before it restarts loaders, so the loaders see the current
	 * range. restartLoader replaces any running loader with the same id, so quick month changes do
	 * not pile up requests. While season is null, the season-dependent branches restart only
	 * loader 49 with seasonLoader and start nothing else in that call.
	 */
	final void loadChartData() {
		switch (statsType) {
			// The season games view needs the season's start date, so its results load waits for
			// the season.
			case STATS_TYPE_GAMES_SEASON: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					getLoaderManager().restartLoader(50, null, gameResultsLoader);
				}
				break;
			}
			// The month or day games view does not wait for a season. Its range comes only from
			// month, year and day, and it always restarts both the results loader and the players
			// loader.
			case STATS_TYPE_GAMES: {
				updateDateRange();
				getLoaderManager().restartLoader(50, null, gameResultsLoader);
				getLoaderManager().restartLoader(81, null, playersLoader);
				break;
			}
			case STATS_TYPE_CATEGORIES_SEASON: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					// The server stats kind travels in the Bundle under the extra_stats_type key.
					// The three families differ only in which StatsType value they send to loader
					// 67.
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_CATEGORIE_STATS.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			case STATS_TYPE_CATEGORIES: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					// The month and day variants also restart loader 80 with teamLoader and loader
					// 81 with playersLoader, alongside the stats loader 67.
					getLoaderManager().restartLoader(80, null, teamLoader);
					getLoaderManager().restartLoader(81, null, playersLoader);
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_CATEGORIE_STATS.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			case STATS_TYPE_DOMINANT_SEASON: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_DOMINANCE.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			case STATS_TYPE_DOMINANT: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					getLoaderManager().restartLoader(80, null, teamLoader);
					getLoaderManager().restartLoader(81, null, playersLoader);
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_DOMINANCE.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			case STATS_TYPE_SUBCATEGORIES_SEASON: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_SUBCATEGORIE_STATS.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			case STATS_TYPE_SUBCATEGORIES: {
				if(season == null) {
					getLoaderManager().restartLoader(49, null, seasonLoader);
				} else {
					updateDateRange();
					getLoaderManager().restartLoader(80, null, teamLoader);
					getLoaderManager().restartLoader(81, null, playersLoader);
					Bundle args = new Bundle();
					args.putInt("com.dalterix.soccer.client.android.extra_stats_type", StatsType.N4C_SERVER_STATS_TYPE_SUBCATEGORIE_STATS.getValue());
					getLoaderManager().restartLoader(67, args, statsLoader);
				}
				break;
			}
			default:break;
		}
	}
	/**
	 * Adds one series slice and one SimpleSeriesRenderer per row, in list order, so each slice
	 * takes the colour of its row. Slice size is the row's percentage, not its raw value. The old
	 * chart view is removed before the new one is added, so only one chart shows, and the legend
	 * list is given the same rows.
	 */
	private void showPieChart() {
		if(chartValues != null && chartValues.size() > 0) {
			chartSeries = new CategorySeries(getStatsTypeLabel());
			
			chartConfig = new DefaultRenderer();
			for(int cc = 0; cc < chartValues.size();cc++) {
				chartSeries.add(chartValues.get(cc).getLabel(), 
						chartValues.get(cc).getPercentage());
				SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
				renderer.setColor(chartValues.get(cc).getColor());
				chartConfig.a(renderer);
				chartConfig.a(22f);
				chartConfig.b(22f);
				chartConfig.b(Color.BLACK);
				chartConfig.a(true);
				chartConfig.b(false);
			}
			chartConfig.c(true);
			chartContainer.removeAllViews();
			chartView = ChartFactory.getPieChartView(getActivity(), chartSeries, chartConfig);
			chartContainer.addView(chartView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			pieLegendAdapter = new PieChartLegendAdapter(this, getActivity());
			listView.setVerticalScrollBarEnabled(false);
			listView.setHorizontalScrollBarEnabled(false);
			pieLegendAdapter.setItems(chartValues);
			listView.setAdapter(pieLegendAdapter);
			pieLegendAdapter.setNotifyOnChange(true);
		} else {
			pieLegendAdapter = new PieChartLegendAdapter(this, getActivity());
			listView.setVerticalScrollBarEnabled(false);
			listView.setHorizontalScrollBarEnabled(false);
			pieLegendAdapter.setItems(null);
			listView.setAdapter(pieLegendAdapter);
			pieLegendAdapter.setNotifyOnChange(true);
			showEmptyState();
		}
	}
	/**
	 * The bar form draws no chart view. The chart container is only cleared, and the legend
	 * adapter draws the rows from chartValues.
	 */
	private void showBarChart() {
		if(chartValues != null && chartValues.size() > 0) {
			chartContainer.removeAllViews();
			barLegendAdapter = new ChartBarAdapter(this, getActivity());
			listView.setVerticalScrollBarEnabled(false);
			listView.setHorizontalScrollBarEnabled(false);
			barLegendAdapter.setValues(chartValues);
			listView.setAdapter(barLegendAdapter);
			barLegendAdapter.setNotifyOnChange(true);
		} else {
			barLegendAdapter = new ChartBarAdapter(this, getActivity());
			listView.setVerticalScrollBarEnabled(false);
			listView.setHorizontalScrollBarEnabled(false);
			barLegendAdapter.setValues(null);
			listView.setAdapter(barLegendAdapter);
			barLegendAdapter.setNotifyOnChange(true);
			showEmptyState();
		}
	}
	/**
	 * Clears the sums, the loaded lists and both views before a month change, so old rows are not
	 * drawn while the new loads run. season and playerIds are kept.
	 */
	final void resetData() {
		totalValue = 0;
		this.cumulativeValue = 0;
		chartValues = null;
		practiceLabels = null;
		entityEvents = null;
		categories = null;
		subCategories = null;
		chartContainer.removeAllViews();
		listView.setAdapter(null);
	}
	/**
	 * Used as the pie series title and as the header label. It returns an empty string for any
	 * type not listed.
	 */
	private String getStatsTypeLabel() {
		String title = "";
		switch (statsType) {
			case STATS_TYPE_GAMES:
				title = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_GameResults);
				break;
			case STATS_TYPE_GAMES_SEASON:
				title = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_GameResultsSeason);
				break;
			case STATS_TYPE_DOMINANT:
				title = getActivity().getResources().getString(StringResourceIds.MISC_MainPurpose);
				break;
			case STATS_TYPE_DOMINANT_SEASON:
				title = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_MainPurposeSeason);
				break;
			case STATS_TYPE_CATEGORIES:
				title = getActivity().getResources().getString(StringResourceIds.MISC_Categories);
				break;
			case STATS_TYPE_CATEGORIES_SEASON:
				title = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_CategoriesSeason);
				break;
			case STATS_TYPE_SUBCATEGORIES:
				title = getActivity().getResources().getString(StringResourceIds.MISC_Subcategories);
				break;
			case STATS_TYPE_SUBCATEGORIES_SEASON:
				title = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_SubcategoriesSeason);
				break;
			default:break;
		}
		return title;
	}
	/**
	 * Season types use a fixed label. Month and day types add the first selected player's first
	 * name in brackets, but only when playerIds[0] is positive and present in the application's
	 * players map. A null or empty playerIds gives the plain label. A non-empty one whose first id
	 * fails those checks leaves the result empty.
	 */
	private String buildTitle() {
		String result = "";
		switch (statsType) {
			case STATS_TYPE_GAMES_SEASON:
				result = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_GameResultsSeason);
				break;
			case STATS_TYPE_GAMES:
				if(playerIds != null && playerIds.length > 0) {
					if(playerIds[0] > 0 && 
							((BaseApplication)getActivity().getApplication()).getPlayers() != null && 
							((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]) != null) {
						String playerName = ((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]).getNameFirst();
						result = String.format(Locale.US, "%s (%s)", getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_GameResults), playerName);
					}
				} else {
					result = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_GameResults);
				}
				break;
			case STATS_TYPE_DOMINANT:
				if(playerIds != null && playerIds.length > 0) {
					if(playerIds[0] > 0 && 
							((BaseApplication)getActivity().getApplication()).getPlayers() != null && 
							((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]) != null) {
						String playerName = ((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]).getNameFirst();
						result = String.format(Locale.US, "%s (%s)", getActivity().getResources().getString(StringResourceIds.MISC_MainPurpose), playerName);
					}
				} else {
					result = getActivity().getResources().getString(StringResourceIds.MISC_MainPurpose);
				}
				break;
			case STATS_TYPE_DOMINANT_SEASON:
				result = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_MainPurposeSeason);
				break;
			case STATS_TYPE_CATEGORIES:
				if(playerIds != null && playerIds.length > 0) {
					if(playerIds[0] > 0 && 
							((BaseApplication)getActivity().getApplication()).getPlayers() != null && 
							((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]) != null) {
						String playerName = ((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]).getNameFirst();
						result = String.format(Locale.US, "%s (%s)", getActivity().getResources().getString(StringResourceIds.MISC_Categories), playerName);
					}
				} else {
					result = getActivity().getResources().getString(StringResourceIds.MISC_Categories);
				}
				break;
			case STATS_TYPE_CATEGORIES_SEASON:
				result = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_CategoriesSeason);
				break;
			case STATS_TYPE_SUBCATEGORIES:
				if(playerIds != null && playerIds.length > 0) {
					if(playerIds[0] > 0 && 
							((BaseApplication)getActivity().getApplication()).getPlayers() != null && 
							((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]) != null) {
						String playerName = ((BaseApplication)getActivity().getApplication()).getPlayers().get(playerIds[0]).getNameFirst();
						result = String.format(Locale.US, "%s (%s)", getActivity().getResources().getString(StringResourceIds.MISC_Subcategories), playerName);
					}
				} else {
					result = getActivity().getResources().getString(StringResourceIds.MISC_Subcategories);
				}
				break;
			case STATS_TYPE_SUBCATEGORIES_SEASON:
				result = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_LBL_SubcategoriesSeason);
				break;
			default:break;
		}
		return result;
	}
	/**
	 * The day view formats the selected date, and the month view uses the month name. Both are
	 * followed by cumulativeValue in brackets: month 3 with a total of 45 gives the third month
	 * name followed by "(45)". A date formatting exception is swallowed and leaves the subtitle
	 * empty. Season types show "start - end" only when both dates are non-empty.
	 */
	private String buildDateSubtitle() {
		String result = "";
		switch (statsType) {
			case STATS_TYPE_CATEGORIES:
			case STATS_TYPE_DOMINANT:
			case STATS_TYPE_SUBCATEGORIES:
			case STATS_TYPE_GAMES:
				if(day > 0) {
					try {
						calendar.set(year, (month -1), day);
						String date = DateUtils.formatDateFromParts(calendar.get(Calendar.YEAR), 
							calendar.get(Calendar.MONTH), 
							day, 
							0, 
							0, 
							0, true);
						result =  String.format(Locale.US, "%s (%d)", DateUtils.toDateString(date), this.cumulativeValue);
					} catch(Exception ex) {}
				} else {
					result =  String.format(Locale.US, "%s (%d)", getMonthName(month), this.cumulativeValue);
				}
				break;
			case STATS_TYPE_CATEGORIES_SEASON:
			case STATS_TYPE_DOMINANT_SEASON:
			case STATS_TYPE_SUBCATEGORIES_SEASON:
			case STATS_TYPE_GAMES_SEASON:
				if((startDate != null && !startDate.equals("")) && (endDate != null && !endDate.equals(""))) {
					try {
						result = String.format(Locale.US, "%s - %s", DateUtils.toDateString(startDate), DateUtils.toDateString(endDate));
					} catch(Exception ex) {}
				}
				break;
			default:break;
		}
		return result;
	}
	/**
	 * Replaces the chart area with two centred white lines: a no-data message, then the range it
	 * covers. The dates are recomputed first so the range shown matches the current month, year
	 * and day.
	 */
	private void showEmptyState() {
		chartContainer.removeAllViews();
		switch (statsType) {
			case STATS_TYPE_CATEGORIES:
			case STATS_TYPE_CATEGORIES_SEASON:
			case STATS_TYPE_DOMINANT:
			case STATS_TYPE_DOMINANT_SEASON:
			case STATS_TYPE_SUBCATEGORIES:
			case STATS_TYPE_SUBCATEGORIES_SEASON:
			case STATS_TYPE_GAMES:
			case STATS_TYPE_GAMES_SEASON:
				TextView emptyText = new TextView(getActivity());
				TextView emptyTextDate = new TextView(getActivity());
				// getDimension returns pixels. Dividing by density turns that into a
				// density-independent number for setTextSize(float), which reads its argument as
				// scaled pixels.
				emptyText.setTextSize(getActivity().getResources().getDimension(ResourceIds.default_layout_text_size_small) / getResources().getDisplayMetrics().density);
				emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
				emptyTextDate.setTextSize(getActivity().getResources().getDimension(ResourceIds.default_layout_text_size_small) / getResources().getDisplayMetrics().density);
				emptyTextDate.setGravity(Gravity.CENTER_HORIZONTAL);
				emptyText.setTextColor(getActivity().getResources().getColor(android.R.color.white));
				emptyTextDate.setTextColor(getActivity().getResources().getColor(android.R.color.white));
				emptyText.setText(getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsVC_Alert_SemDadosParaOIntervaloEscolhido));
				updateDateRange();
				// With a day selected, only the start date is shown. Otherwise the line reads
				// "(start - end)". A formatting exception leaves the line blank instead of failing
				// the view.
				if(day > 0) {
					try {
						emptyTextDate.setText(DateUtils.toDateString(startDate));
					} catch(Exception ex) {
						emptyTextDate.setText("");
					}
				} else {
					try {
						emptyTextDate.setText(String.format(Locale.US, "(%s - %s)", DateUtils.toDateString(startDate), DateUtils.toDateString(endDate)));
					} catch(Exception ex) {
						emptyTextDate.setText("");
					}
				}
				
				chartContainer.addView(emptyText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				chartContainer.addView(emptyTextDate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				break;
			default:break;
		}
		// The calendar adapter is rebuilt here for every type. The grid's column count is set to
		// getDaysInMonth(year, month), giving one column per day of the shown month.
		calendarAdapter = new CalendarDayAdapter(this, getActivity());
		calendarAdapter.populateDays();
		calendarGrid.setNumColumns(calendarAdapter.getDaysInMonth(year, month));
		calendarGrid.setAdapter(calendarAdapter);
		calendarAdapter.notifyDataSetChanged();
	}
	/**
	 * Month and day types compute the range from month, year and day. Season types run from the
	 * season start to the current time in UTC. Any exception on the month and day path is
	 * swallowed, and the previous dates stay in place.
	 */
	private void updateDateRange() {
		switch (statsType) {
			case STATS_TYPE_CATEGORIES:
			case STATS_TYPE_DOMINANT:
			case STATS_TYPE_SUBCATEGORIES:
			case STATS_TYPE_GAMES:
				try {
					if(day > 0) {
						// Calendar.MONTH is 0-based, so the stored 1-based month is reduced by
						// one. The start is midnight of the chosen day.
						calendar.set(year, (month -1), day);
						startDate = DateUtils.formatDateFromParts(calendar.get(Calendar.YEAR), 
								calendar.get(Calendar.MONTH), 
								day, 
								0, 
								0, 
								0, true);
						// The end date is built from the selected year, month and day, so the
						// range ends at 23:59:59 of the same day.
						endDate = DateUtils.formatDateFromParts(year, 
								(month -1), 
								day, 
								23, 
								59, 
								59, true);
					} else {
						// Whole month: the start is day 1. Moving one month forward and one day
						// back lands on the last day of the chosen month. For month 4 that is day
						// 30, and for month 2 in a leap year, day 29. For month 12 the step
						// forward enters the next year and the step back returns, so
						// calendar.get(YEAR) still gives the chosen year.
						calendar.set(year, (month -1), 1);
						startDate = DateUtils.formatDateFromParts(calendar.get(Calendar.YEAR), 
								calendar.get(Calendar.MONTH), 
								1, 
								0, 
								0, 
								0, true);
						calendar.add(Calendar.MONTH, 1);
						calendar.add(Calendar.DATE, -1);
						endDate = DateUtils.formatDateFromParts(calendar.get(Calendar.YEAR), 
								calendar.get(Calendar.MONTH), 
								calendar.get(Calendar.DATE), 
								23, 
								59, 
								59, true);
					}
				} catch(Exception ex) {
					
				}
				break;
			case STATS_TYPE_CATEGORIES_SEASON:
			case STATS_TYPE_DOMINANT_SEASON:
			case STATS_TYPE_SUBCATEGORIES_SEASON:
			case STATS_TYPE_GAMES_SEASON:
				if(season != null) {
					this.startDate = season.getDateStart();
				} else {
					this.startDate = "";
				}
				// The season range ends at the current moment, so it covers everything recorded so
				// far this season.
				this.endDate = DateUtils.formatNowUtc(true);
				break;
			default:break;
		}
	}

	/**
	 * Runs in two passes. First, each event whose entity id equals a subcategory row id and whose
	 * value is positive is added into a SparseArray keyed by that row id; the first match creates
	 * the row with the subcategory's name and colour. Second, each summed value is turned into a
	 * percentage of the total. The first pass makes one comparison per subcategory-event pair.
	 */
	@SuppressWarnings("unchecked")
	final void buildSubCategoryChart() {
		SparseArray<TFVChartValue> mappedValues = new SparseArray<TFVChartValue>();
		this.totalValue = 0;
		this.cumulativeValue = 0;
		// If either list is null or empty, no rows are built and chartValues keeps whatever it
		// held before. refreshChartView still runs at the end.
		if(subCategories != null && subCategories.size() > 0 && entityEvents != null && entityEvents.size() > 0) {
			// group stats by type and add up their values
			for(int cc = 0; cc < subCategories.size(); cc++) {
				TFVSubCategory subCategory = subCategories.get(cc);
				for(int pp = 0; pp < entityEvents.size(); pp++) {
					if(subCategory.getRowId() == entityEvents.get(pp).getEntetyID() && 
							entityEvents.get(pp).getEntetyValue() > 0) {
						if(mappedValues.get(subCategory.getRowId()) != null) {
							mappedValues.get(subCategory.getRowId()).setValue(mappedValues.get(subCategory.getRowId()).getValue() + 
									entityEvents.get(pp).getEntetyValue());
						} else {
							TFVChartValue chartValue = new TFVChartValue(subCategory.getName(), null, null, 
									entityEvents.get(pp).getEntetyValue(), ColorUtils.parseRgbString(subCategory.getColor()),
									entityEvents.get(pp).getEntetyValue());
							mappedValues.put(subCategory.getRowId(), chartValue);
						}
					}
				}
			}
			if(mappedValues != null && mappedValues.size() > 0) {
				this.chartValues = new ArrayList<TFVChartValue>();
				this.maxPercentage = 0;
				this.totalValue = 0; 
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					this.totalValue = (int)(totalValue + mappedValues.valueAt(cc).getValue());
				}
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					// The cast applies to the value before the multiplication, and the division is
					// integer division, so percentages are truncated. Values 30, 50 and 20 give
					// 30%, 50% and 20%. Values 1, 1 and 1 give 33% each, which sums to 99.
					int percentage = (int)mappedValues.valueAt(cc).getValue() * 100 / totalValue;
					this.cumulativeValue = (int)(this.cumulativeValue + mappedValues.valueAt(cc).getValue());
					// The legend text reads "name (Nm - P%)". A row with value 45 out of a total
					// of 90 reads "name (45m - 50%)".
					TFVChartValue chartValue = new TFVChartValue(mappedValues.valueAt(cc).getName(), 
							String.format(Locale.US, "%d%%", percentage), 
							String.format(Locale.US, "%s (%dm - %d%%)", mappedValues.valueAt(cc).getName(), (int)mappedValues.valueAt(cc).getValue(), percentage), 
							percentage, 
							mappedValues.valueAt(cc).getColor(),
							mappedValues.valueAt(cc).getValue());
					chartValues.add(chartValue);
					if((int)chartValue.getPercentage() > this.maxPercentage) {
						this.maxPercentage = (int)chartValue.getPercentage();
					}
				}
				// Sorted by TFVChartValue's natural order before trimming, so trimChartValues
				// keeps the first rows in that order.
				Collections.sort(chartValues);
				trimChartValues();
			} else {
				this.chartValues = null;
				this.maxPercentage = 0;
			}
		}
		refreshChartView();
	}
	/**
	 * Same grouping and percentage steps as buildSubCategoryChart, but keyed by category row ids
	 * and using the category names and colours.
	 */
	@SuppressWarnings("unchecked")
	final void buildCategoryChart() {
		SparseArray<TFVChartValue> mappedValues = new SparseArray<TFVChartValue>();
		this.totalValue = 0;
		this.cumulativeValue = 0;
		if(categories != null && categories.size() > 0 && entityEvents != null && entityEvents.size() > 0) {
			// group stats by type and add up their values
			for(int cc = 0; cc < categories.size(); cc++) {
				TFVCategory category = categories.get(cc);
				for(int pp = 0; pp < entityEvents.size(); pp++) {
					if(category.getRowId() == entityEvents.get(pp).getEntetyID() && 
							entityEvents.get(pp).getEntetyValue() > 0) {
						if(mappedValues.get(category.getRowId()) != null) {
							mappedValues.get(category.getRowId()).setValue(mappedValues.get(category.getRowId()).getValue() + 
									entityEvents.get(pp).getEntetyValue());
						} else {
							TFVChartValue chartValue = new TFVChartValue(category.getName(), null, null
									, entityEvents.get(pp).getEntetyValue(), ColorUtils.parseRgbString(category.getColor()),
									entityEvents.get(pp).getEntetyValue());
							mappedValues.put(category.getRowId(), chartValue);
						}
					}
				}
			}
			if(mappedValues != null && mappedValues.size() > 0) {
				this.chartValues = new ArrayList<TFVChartValue>();
				this.maxPercentage = 0;
				this.totalValue = 0; 
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					this.totalValue = (int)(totalValue + mappedValues.valueAt(cc).getValue());
				}
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					int percentage = (int)mappedValues.valueAt(cc).getValue() * 100 / totalValue;
					this.cumulativeValue = (int)(this.cumulativeValue + mappedValues.valueAt(cc).getValue());
					TFVChartValue chartValue = new TFVChartValue(mappedValues.valueAt(cc).getName(), 
							String.format(Locale.US, "%d%%", percentage), 
							String.format(Locale.US, "%s (%dm - %d%%)", mappedValues.valueAt(cc).getName(), (int)mappedValues.valueAt(cc).getValue(), percentage), 
							percentage, 
							mappedValues.valueAt(cc).getColor(),
							mappedValues.valueAt(cc).getValue());
					chartValues.add(chartValue);
					if((int)chartValue.getPercentage() > this.maxPercentage) {
						this.maxPercentage = (int)chartValue.getPercentage();
					}
				}
				Collections.sort(chartValues);
				trimChartValues();
			} else {
				this.chartValues = null;
				this.maxPercentage = 0;
			}
		}
		refreshChartView();
	}
	/**
	 * Same grouping and percentage steps as buildSubCategoryChart, but keyed by practice label row
	 * ids; the colour is read through getColour.
	 */
	@SuppressWarnings("unchecked")
	final void buildPracticeLabelChart() {
		SparseArray<TFVChartValue> mappedValues = new SparseArray<TFVChartValue>();
		this.totalValue = 0;
		this.cumulativeValue = 0;
		if(practiceLabels != null && practiceLabels.size() > 0 && entityEvents != null && entityEvents.size() > 0) {
			// group stats by type and add up their values
			for(int cc = 0; cc < practiceLabels.size(); cc++) {
				TFVPracticeLabel practiceLabel = practiceLabels.get(cc);
				for(int pp = 0; pp < entityEvents.size(); pp++) {
					if(practiceLabel.getRowId() == entityEvents.get(pp).getEntetyID() && 
							entityEvents.get(pp).getEntetyValue() > 0) {
						if(mappedValues.get(practiceLabel.getRowId()) != null) {
							mappedValues.get(practiceLabel.getRowId()).setValue(mappedValues.get(practiceLabel.getRowId()).getValue() + 
									entityEvents.get(pp).getEntetyValue());
						} else {
							TFVChartValue chartValue = new TFVChartValue(practiceLabel.getName(), null, null
									, entityEvents.get(pp).getEntetyValue(), ColorUtils.parseRgbString(practiceLabel.getColour()),
									entityEvents.get(pp).getEntetyValue());
							mappedValues.put(practiceLabel.getRowId(), chartValue);
						}
					}
				}
			}
			if(mappedValues != null && mappedValues.size() > 0) {
				this.chartValues = new ArrayList<TFVChartValue>();
				this.maxPercentage = 0;
				this.totalValue = 0; 
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					this.totalValue = (int)(totalValue + mappedValues.valueAt(cc).getValue());
				}
				for(int cc = 0; cc < mappedValues.size(); cc++) {
					int percentage = (int)mappedValues.valueAt(cc).getValue() * 100 / totalValue;
					this.cumulativeValue = (int)(this.cumulativeValue + mappedValues.valueAt(cc).getValue());
					TFVChartValue chartValue = new TFVChartValue(mappedValues.valueAt(cc).getName(), 
							String.format(Locale.US, "%d%%", percentage), 
							String.format(Locale.US, "%s (%dm - %d%%)", mappedValues.valueAt(cc).getName(), (int)mappedValues.valueAt(cc).getValue(), percentage), 
							percentage, 
							mappedValues.valueAt(cc).getColor(),
							mappedValues.valueAt(cc).getValue());
					chartValues.add(chartValue);
					if((int)chartValue.getPercentage() > this.maxPercentage) {
						this.maxPercentage = (int)chartValue.getPercentage();
					}
				}
				Collections.sort(chartValues);
				trimChartValues();
			} else {
				this.chartValues = null;
				this.maxPercentage = 0;
			}
		}
		refreshChartView();
	}
	/**
	 * Reads the row limit from an integer resource. With more rows than the limit, it keeps the
	 * first limit rows and appends one combined row that sums the values and percentages of the
	 * rest, coloured like the first dropped row. With a limit of 5 and 8 rows, the result is 6
	 * rows, and the last one holds the sums of rows 6 to 8. At or below the limit, the list is
	 * left unchanged.
	 */
	final void trimChartValues() {
		int limit = getActivity().getResources().getInteger(IntegerResources.limit_bar_chart);
		if(this.chartValues != null && this.chartValues.size() > limit) {
			ArrayList<TFVChartValue> copy = this.chartValues;
			this.chartValues = new ArrayList<TFVChartValue>();
			for(int cc = 0; cc < limit; cc++) {
				this.chartValues.add(copy.get(cc));
			}
			double scoreSum = 0;
			double percentageSum = 0;
			String name = getActivity().getResources().getString(StringResourceIds.TFVStatsDetailsV2VC_LBL_AllOtherCombined_V7);
			int color = copy.get(limit).getColor();
			for(int cc = limit; cc < copy.size(); cc++) {
				scoreSum = scoreSum + copy.get(cc).getValue();
				percentageSum = percentageSum + copy.get(cc).getPercentage();
			}
			// Math.round returns a long, which %d accepts. The combined percentage adds up
			// percentages that were already truncated, so it can be slightly lower than the exact
			// share of the rest.
			this.chartValues.add(new TFVChartValue(name, String.format(Locale.US, "%d%%", Math.round(percentageSum)), 
					String.format(Locale.US, "%s (%dm - %d%%)", name, Math.round(scoreSum), Math.round(percentageSum)), 
							percentageSum, color, scoreSum));
		}
	}
	/**
	 * Two separate if chains. The whole-season check runs first, then the prev, next and menu
	 * chain. Each view id matches at most one branch.
	 */
	@Override
	public void onClick(View viewItem) {
		// Replaces this fragment with the season variant of the same family for the same players.
		// The transaction goes on the back stack, so Back returns here. The coach id comes from
		// the user's default following coach, not from this fragment's coachId.
		if(viewItem.getId() == ViewIds.iv_chart_whole_season) {
			if(this.statsType == StatsType2.STATS_TYPE_GAMES) {
				getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, 
						AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, 
						AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
								newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
										StatsType2.STATS_TYPE_GAMES_SEASON, playerIds), "CHARTS").addToBackStack(null).commit();
			} else if(this.statsType == StatsType2.STATS_TYPE_CATEGORIES) {
				getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, 
						AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, 
						AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
								newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
										StatsType2.STATS_TYPE_CATEGORIES_SEASON, playerIds), "CHARTS").addToBackStack(null).commit();
			} else if(this.statsType == StatsType2.STATS_TYPE_DOMINANT) {
				getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, 
						AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, 
						AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
								newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
										StatsType2.STATS_TYPE_DOMINANT_SEASON, playerIds), "CHARTS").addToBackStack(null).commit();
			} else if(this.statsType == StatsType2.STATS_TYPE_SUBCATEGORIES) {
				getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, 
						AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, 
						AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
								newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
										StatsType2.STATS_TYPE_SUBCATEGORIES_SEASON, playerIds), "CHARTS").addToBackStack(null).commit();
			}
		}
		// Going back from month 1 of year Y gives month 12 of year Y-1. day is reset to 0 to
		// select the whole month. Data is cleared, the calendar is rebuilt for month and day
		// types, and then the data is reloaded and the header redrawn.
		if(viewItem.getId() == ViewIds.iv_chart_prevMonth) {
			if(month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			this.day = 0;
			resetData();
			if(this.statsType == StatsType2.STATS_TYPE_GAMES || this.statsType == StatsType2.STATS_TYPE_CATEGORIES
					|| this.statsType == StatsType2.STATS_TYPE_DOMINANT || this.statsType == StatsType2.STATS_TYPE_SUBCATEGORIES) {
				calendarAdapter = new CalendarDayAdapter(this, getActivity());
				calendarAdapter.populateDays();
				calendarGrid.setNumColumns(calendarAdapter.getDaysInMonth(year, month));
				calendarGrid.setAdapter(calendarAdapter);
				calendarAdapter.notifyDataSetChanged();
			}
			loadChartData();
			updateHeader();
		} else if(viewItem.getId() == ViewIds.iv_chart_nextMonth) {
			// Going forward from month 12 gives month 1 of the next year. Here the calendar is
			// rebuilt before resetData, while the back button rebuilds it after; both finish
			// before loadChartData runs.
			if(month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}
			this.day = 0;
			if(this.statsType == StatsType2.STATS_TYPE_GAMES || this.statsType == StatsType2.STATS_TYPE_CATEGORIES
					|| this.statsType == StatsType2.STATS_TYPE_DOMINANT || this.statsType == StatsType2.STATS_TYPE_SUBCATEGORIES) {
				calendarAdapter = new CalendarDayAdapter(this, getActivity());
				calendarAdapter.populateDays();
				calendarGrid.setNumColumns(calendarAdapter.getDaysInMonth(year, month));
				calendarGrid.setAdapter(calendarAdapter);
				calendarAdapter.notifyDataSetChanged();
			}
			resetData();
			loadChartData();
			updateHeader();
		} else if(viewItem.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button) {
			this.selectingPlayer = true;
			PlayerSelectFragment frag = PlayerSelectFragment.newInstance(null, coachId, 0);
			Bundle extras = new Bundle();
			extras.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_player_selector");
			if(this.playerIds != null && this.playerIds.length > 0) {
				extras.putInt("com.dalterix.soccer.client.android.extra_player_selected", this.playerIds[0]);
			}
			frag.setArguments(extras);
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, 
					AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, 
					AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, 
							frag, "MAN_OF_THE_MATCH_LIST").addToBackStack(null).commit();
		}
	}
	/**
	 * Restores the three saved fields and applies any pending player choice. It then starts a
	 * server data load, inflates and wires the views, and sets month and year to now when they are
	 * unset. Finally it sets up the views for the type, starts the first load and sets the header.
	 */
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			this.coachId = savedInstanceState.getString("mCoachId");
			this.statsType = StatsType2.fromValue(savedInstanceState.getInt("mStatsType"));
			this.playerIds = savedInstanceState.getIntArray("mPlayersIds");
		}
		if(selectingPlayer) {
			selectingPlayer = false;
			// The first pending argument is a player id as an Integer. A positive id known to the
			// application selects that player alone; any other id clears the selection to null.
			// With no pending arguments, playerIds is left unchanged.
			Object[] pendingArgs = TFVDalteRixClientActivity.takePendingArgs();
			if(pendingArgs != null) {
				int selected = (Integer)pendingArgs[0];
				if(selected > 0 && ((BaseApplication)getActivity().getApplication()).getPlayers() != null && 
						((BaseApplication)getActivity().getApplication()).getPlayers().get(selected) != null) {
					playerIds = new int[]{selected};
				} else {
					playerIds = null;
				}
			}
		}
		// The date fields are read here before updateDateRange runs below. They hold values from
		// any earlier view of this fragment, or null on first creation.
		new ServerDataLoader(getActivity(), "GetStatsForServerToClient",coachId, 1, 0, startDate, endDate, playerIds).startLoading();
		boolean showRight = false;
		int rightRes = 0;
		resumeCallback = new CustomProgressDialog(getActivity());
		rootView = inflater.inflate(LayoutIds.n4c_chart_layout, container, false);
		applyBackground();
		this.chartContainer = (LinearLayout)rootView.findViewById(ViewIds.ll_chart_chart);
		this.prevMonthButton = (ImageView)rootView.findViewById(ViewIds.iv_chart_prevMonth);
		this.nextMonthButton = (ImageView)rootView.findViewById(ViewIds.iv_chart_nextMonth);
		this.wholeSeasonButton = (ImageView)rootView.findViewById(ViewIds.iv_chart_whole_season);
		this.wholeSeasonContainer = (LinearLayout)rootView.findViewById(ViewIds.ll_chart_whole_season);
		this.calendarGrid = (GridView)rootView.findViewById(ViewIds.gv_chart_calendar);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
		wholeSeasonButton.setOnClickListener(this);
		listView = (ListViewWithNoScroll)rootView.findViewById(ViewIds.lv_chart_list);
		// Calendar.MONTH is 0-based and month is stored 1-based, hence the +1. This also sets up
		// the calendar that updateDateRange and buildDateSubtitle use.
		if(month <= 0 || year <= 0 || calendar == null) {
			calendar = Calendar.getInstance(Locale.getDefault());
			month = calendar.get(Calendar.MONTH) + 1;
			year = calendar.get(Calendar.YEAR);
		}
		// The switch has no default branch, so a type not listed keeps the layout's default
		// visibility and loads nothing.
		switch (statsType) {
			case STATS_TYPE_CATEGORIES:
			case STATS_TYPE_DOMINANT:
			case STATS_TYPE_SUBCATEGORIES:
				showRight = true;
				rightRes = DrawableResourceIds.group_2x;
				listView.setVisibility(View.VISIBLE);
				prevMonthButton.setVisibility(View.VISIBLE);
				nextMonthButton.setVisibility(View.VISIBLE);
				wholeSeasonContainer.setVisibility(View.VISIBLE);
				wholeSeasonButton.setVisibility(View.VISIBLE);
				chartContainer.setVisibility(View.VISIBLE);
				calendarAdapter = new CalendarDayAdapter(this, getActivity());
				calendarAdapter.populateDays();
				calendarGrid.setNumColumns(calendarAdapter.getDaysInMonth(year, month));
				calendarGrid.setAdapter(calendarAdapter);
				calendarAdapter.notifyDataSetChanged();
				updateDateRange();
				loadChartData();
				break;
			// Season types hide the month navigation, the whole-season control and the calendar.
			// The chart area's height is set to 70% of the screen width: 1080 px wide gives 756 px
			// high.
			case STATS_TYPE_CATEGORIES_SEASON:
			case STATS_TYPE_DOMINANT_SEASON:
			case STATS_TYPE_SUBCATEGORIES_SEASON:
			case STATS_TYPE_GAMES_SEASON:
				chartContainer.setVisibility(View.VISIBLE);
		    	listView.setVisibility(View.VISIBLE);
		    	prevMonthButton.setVisibility(View.GONE);
				nextMonthButton.setVisibility(View.GONE);
				wholeSeasonContainer.setVisibility(View.GONE);
				wholeSeasonButton.setVisibility(View.GONE);
				calendarGrid.setVisibility(View.GONE);
		    	Display display = getActivity().getWindowManager().getDefaultDisplay();
		    	Point size = new Point();
		    	// Display.getSize does not exist before API level 13, so older devices use the
		    	// separate width and height getters.
		    	if (Build.VERSION.SDK_INT < 13) {
					size.set(display.getWidth(), display.getHeight());
				} else {
					getActivity().getWindowManager().getDefaultDisplay().getSize(size);
				}
		        int deviceWidth = size.x;
		        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartContainer.getLayoutParams();
		        params.height = (int) (deviceWidth * 0.7);
		        loadChartData();
				break;
			// The games month view hides the chart container and shows the calendar grid. It also
			// restarts loader 51 with gamesCountLoader alongside the normal load.
			case STATS_TYPE_GAMES:
				showRight = true;
				rightRes = DrawableResourceIds.group_2x;
				listView.setVisibility(View.VISIBLE);
				prevMonthButton.setVisibility(View.VISIBLE);
				nextMonthButton.setVisibility(View.VISIBLE);
				wholeSeasonContainer.setVisibility(View.VISIBLE);
				wholeSeasonButton.setVisibility(View.VISIBLE);
				calendarGrid.setVisibility(View.VISIBLE);
				chartContainer.setVisibility(View.GONE);
				calendarAdapter = new CalendarDayAdapter(this, getActivity());
				calendarAdapter.populateDays();
				calendarGrid.setNumColumns(calendarAdapter.getDaysInMonth(year, month));
				calendarGrid.setAdapter(calendarAdapter);
				calendarAdapter.notifyDataSetChanged();
				updateDateRange();
				getLoaderManager().restartLoader(51, null, gamesCountLoader);
				loadChartData();
				break;
		}
		// Called after the switch so showRight and rightRes reflect the type. showRight is true
		// only for the month and day types.
		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getStatsTypeLabel(), 
				this, false, null, false, false, null, false, 
				false, null, false, false, null, showRight, 
				rightRes, rootView);
		// Fills the title and subtitle from the current state before any loader has delivered, so
		// the subtitle shows cumulativeValue as it stands now.
		updateHeader();
		return rootView;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	/**
	 * These keys must match the ones read at the top of onCreateView. statsType is stored as its
	 * int value and rebuilt with fromValue, and playerIds may be stored as null.
	 */
	@Override
		public void onSaveInstanceState(Bundle outState) {
			outState.putString("mCoachId", coachId);
			outState.putInt("mStatsType", statsType.getValue());
			outState.putIntArray("mPlayersIds", playerIds);
			super.onSaveInstanceState(outState);
		}
}
