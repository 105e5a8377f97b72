// Stand-in for the chart library's CategorySeries: no version of the library is served here.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a pie, one per category, in the order they were added.
 */
public class CategorySeries {

	private final List<String> categories = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	/**
	 * @param title the series' name
	 */
	public CategorySeries(String title) {
	}

	public void add(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public int getItemCount() {
		return values.size();
	}

	public String getCategory(int index) {
		return categories.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}
}
