/*
 * Makes a ListView measure to the full height of all its rows, so that a surrounding scroll view
 * does the scrolling instead.
 */
package com.dalterix.soccer.client.android.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that doesn't scroll by itself: it is as tall as all its rows, so it can sit inside a
 * scroll view.
 */
public class ListViewWithNoScroll extends ListView {

	public ListViewWithNoScroll(Context context) {
		super(context);
	}

	public ListViewWithNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewWithNoScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The width spec passes through unchanged; only the height becomes AT_MOST with a huge limit,
	 * so the list takes the sum of its rows' heights.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest height the measure spec can carry lets the list measure every row
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
