/*
 * List adapter for a bar chart. setValues replaces the rows, and getView sizes each bar against
 * the owner's maxPercentage so that the largest value fills the row width. Rows are display-only.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.TFVChartValue;

import java.util.List;

/**
 * Rows of the bar chart: each value is a bar in its colour, as long as its share of the owner's
 * largest percentage, with its legend.
 */
class ChartBarAdapter extends ArrayAdapter<TFVChartValue> {
	private final LayoutInflater inflater;
	/**
	 * Its maxPercentage is read on every getView, so it must be set before the list redraws.
	 */
	final StatsChartFragment owner;

	public ChartBarAdapter(StatsChartFragment parent, Context context) {
		// This layout is never inflated, since getView inflates its own row layout.
		super(context, android.R.layout.simple_list_item_2);
		owner = parent;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setValues(List<TFVChartValue> values) {
		// A null list only clears the chart.
		clear();
		if (values != null) {
			for (int i = 0; i < values.size(); i++)
				add(values.get(i));
		}
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so taps do nothing.
		return false;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is; every field it shows is reset below.
		if (view == null) {
			view = inflater.inflate(LayoutIds.n4c_bar_chart_item, parent, false);
		}
		TFVChartValue value = getItem(position);
		TextView tvBar = (TextView) view.findViewById(ViewIds.tv_bar_chart_item_bar);
		TextView tvLegend = (TextView) view.findViewById(ViewIds.tv_bar_chart_item_legend);

		// The widest bar, the owner's maxPercentage, takes the whole row
		int rowWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
		// Before the list is laid out its width is 0, so the screen width stands in.
		if (rowWidth <= 0) {
			rowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		}
		ViewGroup.LayoutParams params = tvBar.getLayoutParams();
		// For a row width of 600, a value of 30 and a maxPercentage of 60, the bar is 300 pixels
		// wide; a maxPercentage of 0 makes every bar 0 wide rather than dividing by zero.
		params.width = owner.maxPercentage > 0 ? (int) (rowWidth * value.getPercentage() / owner.maxPercentage) : 0;
		tvBar.setLayoutParams(params);
		tvBar.setBackgroundColor(value.getColor());
		tvBar.setText(value.getLabel());
		tvLegend.setText(value.getLegend());
		return view;
	}
}
