package com.dalterix.soccer.client.android.framework.model;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Link between an exercise and a subcategory. The mExternal fields hold subcategory details copied
 * from related rows.
 */
public class TFVExerciseSubCategoryAssoc implements Serializable {
	/**
	 * This class represents one exercice subCategory assoc
	 */
	private static final long serialVersionUID = 8349617106586885087L;
	private int mRowId;
	private int mExerciseID;
	private int mSubCategoryID;
	// private object from / to external db
	private String mLastChangeDate;
	private String mExternalSubCategoryName;
	private int mExternalCategoryId;
	private String mExternalSubCategoryColor;

	/**
	 * Converts the JSON array element by element in order. A non-object element raises
	 * JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray aJsonArray)
			throws IllegalAccessException, JSONException {
		ArrayList<Object> anExerciseSubCategoryAssoc = new ArrayList<Object>();
		for (int i = 0; i < aJsonArray.length(); i++) {
			JSONObject aJsonObject = aJsonArray.getJSONObject(i);
			anExerciseSubCategoryAssoc
					.add(TFVExerciseSubCategoryAssoc.newInstance(aJsonObject));
		}
		return anExerciseSubCategoryAssoc;
	}

	/**
	 * Fills fields by reflection from JSON keys mapped as "m" plus the capitalised key. Only int
	 * and String fields are set, and keys without a matching field are skipped. A null object
	 * leaves all defaults.
	 */
	public static TFVExerciseSubCategoryAssoc newInstance(JSONObject aJsonObject)
			throws IllegalAccessException {
		TFVExerciseSubCategoryAssoc anExerciseSubCategoryAssoc = new TFVExerciseSubCategoryAssoc();
		if (aJsonObject != null) {
			@SuppressWarnings("unchecked")
			Iterator<String> keys = aJsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// An empty key would throw StringIndexOutOfBoundsException here.
				String methodName = "m" + key.substring(0, 1).toUpperCase(Locale.US);
				methodName += key.substring(1, key.length());
				try {
					Field aField = TFVExerciseSubCategoryAssoc.class
							.getDeclaredField(methodName);
					if (aField.getType().equals(Integer.TYPE)) {
						// optInt turns an absent or unparseable value into 0 instead of failing.
						aField.setInt(anExerciseSubCategoryAssoc,
								aJsonObject.optInt(key));
					} else if (aField.getType().equals(String.class)) {
						aField.set(anExerciseSubCategoryAssoc,
								aJsonObject.optString(key));
					}
				} catch (NoSuchFieldException e) {
					continue;
				}
			}
		}
		return anExerciseSubCategoryAssoc;
	}

	/**
	 * @return the mExerciseID
	 */
	public int getExerciseID() {
		return mExerciseID;
	}

	/**
	 * @return the mExternalCategoryId
	 */
	public int getExternalCategoryId() {
		return mExternalCategoryId;
	}

	/**
	 * @return the mExternalSubCategoryColor
	 */
	public String getExternalSubCategoryColor() {
		return mExternalSubCategoryColor;
	}

	/**
	 * @return the mExternalSubCategoryName
	 */
	public String getExternalSubCategoryName() {
		return mExternalSubCategoryName;
	}

	/**
	 * @return the mLastChangeDate
	 */
	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	/**
	 * @return the mRowId
	 */
	public int getRowId() {
		return mRowId;
	}

	/**
	 * @return the mSubCategoryID
	 */
	public int getSubCategoryID() {
		return mSubCategoryID;
	}

	/**
	 * @param aExerciseID the mExerciseID to set
	 */
	public void setExerciseID(int aExerciseID) {
		this.mExerciseID = aExerciseID;
	}

	/**
	 * @param aExternalCategoryId the mExternalCategoryId to set
	 */
	public void setExternalCategoryId(int aExternalCategoryId) {
		this.mExternalCategoryId = aExternalCategoryId;
	}

	/**
	 * @param aExternalSubCategoryColor the mExternalSubCategoryColor to set
	 */
	public void setExternalSubCategoryColor(String aExternalSubCategoryColor) {
		this.mExternalSubCategoryColor = aExternalSubCategoryColor;
	}

	/**
	 * @param aExternalSubCategoryName the mExternalSubCategoryName to set
	 */
	public void setExternalSubCategoryName(String aExternalSubCategoryName) {
		this.mExternalSubCategoryName = aExternalSubCategoryName;
	}

	/**
	 * @param aLastChangeDate the mLastChangeDate to set
	 */
	public void setLastChangeDate(String aLastChangeDate) {
		this.mLastChangeDate = aLastChangeDate;
	}

	/**
	 * @param aRowId the mRowId to set
	 */
	public void setRowId(int aRowId) {
		this.mRowId = aRowId;
	}

	/**
	 * @param aSubCategoryID the mSubCategoryID to set
	 */
	public void setSubCategoryID(int aSubCategoryID) {
		this.mSubCategoryID = aSubCategoryID;
	}

}
