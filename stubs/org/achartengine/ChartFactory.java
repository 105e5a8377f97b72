// Stand-in for the chart library's ChartFactory: no version of the library is served here.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Makes chart views.
 */
public class ChartFactory {

	/**
	 * A view that draws the series as a pie, as the renderer says.
	 */
	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		return new GraphicalView(context, series, renderer);
	}
}
