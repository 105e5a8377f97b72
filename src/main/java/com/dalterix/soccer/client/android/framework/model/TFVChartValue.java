/*
 * A value object for one chart entry, fixed after construction except for its value, which also
 * drives the sort order.
 */
package com.dalterix.soccer.client.android.framework.model;

/**
 * One slice or bar of a stats chart: the entity name, the slice title, the legend row, the
 * percentage of the total, the colour and the summed value (minutes or counts). The natural order
 * is by value, largest first, so that trimming a sorted list keeps the biggest entries.
 */
public class TFVChartValue implements Comparable<TFVChartValue> {

	private String mName;
	private String mLabel;
	private String mLegend;
	private double mPercentage;
	private int mColor;
	private double mValue;



	public TFVChartValue(String iName, String iLabel, String iLegend, double iPercentage, int iColor, double iValue) {
		this.mName = iName;
		this.mLabel = iLabel;
		this.mLegend = iLegend;
		this.mPercentage = iPercentage;
		this.mColor = iColor;
		this.mValue = iValue;
	}



	@Override
	public int compareTo(TFVChartValue iOther) {
		// The arguments are swapped so that larger values sort first. For values 30 and 10,
		// comparing the 30 entry gives compare(10, 30) = -1, which puts it ahead. Equal values
		// give 0, so a stable sort keeps their input order, and NaN values sort before every
		// number.
		return Double.compare(iOther.mValue, this.mValue);
	}



	/**
	 * @return the mName
	 */
	public String getName() {
		return mName;
	}



	/**
	 * @return the mLabel
	 */
	public String getLabel() {
		return mLabel;
	}



	/**
	 * @return the mLegend
	 */
	public String getLegend() {
		return mLegend;
	}



	/**
	 * @return the mPercentage
	 */
	public double getPercentage() {
		return mPercentage;
	}



	/**
	 * @return the mColor
	 */
	public int getColor() {
		return mColor;
	}



	/**
	 * @return the mValue
	 */
	public double getValue() {
		return mValue;
	}



	/**
	 * @param iValue the mValue to set
	 */
	public void setValue(double iValue) {
		// Changing the value does not reorder a list that is already sorted; sort it again to
		// restore largest-first order.
		this.mValue = iValue;
	}

}
