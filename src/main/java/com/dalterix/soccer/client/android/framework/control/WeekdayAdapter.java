/*
 * Lists short weekday names, rotated so that the user's week start day comes first, and shows each
 * name in a weekday cell, reusing recycled cells.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.WeekdayNames;

import java.util.ArrayList;

public class WeekdayAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<String> weekdays; 
	
	public WeekdayAdapter (Context context)
	{
		this.context = context;
		
		this.weekdays = new ArrayList<String>();
		// Example: with a seven-name array and weekStart 2, the order is names 2 to 6 and then 0
		// and 1. Values from 0 up to the array length work, and the length itself keeps the
		// unrotated order; a negative or larger value throws ArrayIndexOutOfBoundsException.
		int weekStart = ((BaseApplication)CommonUtils.getApplication2(this.context)).getUser().getWeekStartDay();
		
		String[] shortWeekdays = WeekdayNames.getShortWeekdays2();
		for (int index = weekStart; index < shortWeekdays.length; index++)
		{
			this.weekdays.add(shortWeekdays[index]);
		}
		if (weekStart > 0)
		{
			for (int index = 0; index < weekStart; index++)
			{
				this.weekdays.add(shortWeekdays[index]);
			}
		}
	}

	@Override
	public int getCount()
	{
		return this.weekdays.size();
	}

	@Override
	public Object getItem(int index)
	{
		return this.weekdays.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		// The item id is simply the position in the rotated list.
		return index;
	}

	@Override
	public View getView(int index, View cell, ViewGroup container)
	{
		if (null == cell)
		{
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(LayoutIds.n4c_calendar_weekday_cell, container, false);
		}
		
		// The cell shows the rotated name at this position, so position 0 is always the week start
		// day.
		TextView txtWeekday = (TextView)cell.findViewById(ViewIds.calendar_weekday_cell);
		txtWeekday.setText(this.weekdays.get(index));
		
		return cell;
	}

}
