/*
 * Feeds chart values to a legend list, one row per value with a colour swatch and its legend text.
 * setItems replaces the contents and getView binds each row.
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

class PieChartLegendAdapter extends ArrayAdapter<TFVChartValue> {
  private final LayoutInflater inflater;
  final StatsChartFragment owner;

  /**
   * The simple_list_item_2 layout given to the superclass is never used for rows, because getView
   * inflates its own legend layout.
   */
  public PieChartLegendAdapter(StatsChartFragment parent, Context context) {
    super(context, android.R.layout.simple_list_item_2);
    owner = parent;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Clears first, so each call replaces the whole legend. A null list leaves it empty, and
   * duplicate values are added as separate rows.
   */
  public void setItems(List<TFVChartValue> items) {
    clear();
    if(items == null)
    {
    	return;
    }
    
   int i =0;
   
    while ( i < items.size())
    {           
    	add(items.get(i));     
    	i = i + 1; 
    }
  }

  @Override
  public boolean isEnabled(int i) {
	  return false;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // A recycled row is reused as it is; only a null view inflates a new one.
    if (view == null) {
      view = inflater.inflate(LayoutIds.n4c_pie_chart_legend, parent, false);
    }
    
    TextView tvChartColor = (TextView) view.findViewById(ViewIds.tv_pie_chart_legend_box_color);
    TextView tvLegend = (TextView) view.findViewById(ViewIds.tv_pie_chart_legend_name);
    tvChartColor.setBackgroundColor(getItem(position).getColor());
    tvLegend.setText(getItem(position).getLegend());

    return view;
  }
}
