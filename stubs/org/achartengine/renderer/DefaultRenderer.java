// Stand-in for the chart library's DefaultRenderer: no version of the library is served here.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * How a pie is drawn: the renderers of its slices, in slice order, its labels and its legend.
 */
public class DefaultRenderer {

	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private float labelsTextSize = 10f;
	private float legendTextSize = 12f;
	private int labelsColor = Color.LTGRAY;
	private boolean showLabels = true;
	private boolean showLegend = true;
	private boolean inScroll;

	/**
	 * Adds the renderer of the next slice.
	 */
	public void a(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	/**
	 * Sets the text size of the slice labels.
	 */
	public void a(float textSize) {
		labelsTextSize = textSize;
	}

	/**
	 * Sets the text size of the legend.
	 */
	public void b(float textSize) {
		legendTextSize = textSize;
	}

	/**
	 * Sets the colour of the slice labels.
	 */
	public void b(int color) {
		labelsColor = color;
	}

	/**
	 * Sets whether each slice is labelled with its category.
	 */
	public void a(boolean show) {
		showLabels = show;
	}

	/**
	 * Sets whether a legend of the categories is drawn below the pie.
	 */
	public void b(boolean show) {
		showLegend = show;
	}

	/**
	 * Sets whether the chart sits in a scrolling parent, where it takes only the height it needs
	 * rather than all the height offered.
	 */
	public void c(boolean inScroll) {
		this.inScroll = inScroll;
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public float getLegendTextSize() {
		return legendTextSize;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public boolean isShowLabels() {
		return showLabels;
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	public boolean isInScroll() {
		return inScroll;
	}
}
