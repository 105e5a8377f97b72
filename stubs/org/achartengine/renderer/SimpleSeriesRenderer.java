// Stand-in for the chart library's SimpleSeriesRenderer: no version of the library is served here.
package org.achartengine.renderer;

import android.graphics.Color;

/**
 * How one slice of a pie is drawn: its colour.
 */
public class SimpleSeriesRenderer {

	private int color = Color.BLUE;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
