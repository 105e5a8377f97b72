/*
 * Plain mutable holder pairing a row id and a name with a color string and an integer value;
 * nothing here parses or checks the values stored through the setters.
 */
package com.dalterix.soccer.client.android.framework.model;

public class TFVStatEntity {
	private int mRowId;
	private String mName;
	private String mColor;
	private int mValue;

	public String getColor() {
		return mColor;
	}

	public String getName() {
		return mName;
	}

	public int getRowId() {
		return mRowId;
	}

	public int getValue() {
		return mValue;
	}

	public void setColor(String iColor) {
		this.mColor = iColor;
	}

	public void setName(String iName) {
		this.mName = iName;
	}

	public void setRowId(int iRowId) {
		this.mRowId = iRowId;
	}

	public void setValue(int iValue) {
		this.mValue = iValue;
	}
}
