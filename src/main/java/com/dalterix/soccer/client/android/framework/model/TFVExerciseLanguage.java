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
 * One language-specific text of an exercise (name, description, purpose, resources), linked by
 * mExerciseID and mLanguageCode.
 */
public class TFVExerciseLanguage implements Serializable {
	/**
	 * This class represents one exercice language
	 */
	private static final long serialVersionUID = 6109670911579257200L;
	private String mDescription;
	private String mName;
	private int mRowId;
	private int mExerciseID;
	private String mImagePath;
	private String mPurpose;
	private String mRessources;
	private String mProductID;
	private String mLanguageCode;
	// private object from / to external db
	private String mExternalDataBaseName;
	private String mLastChangeDate;

	/**
	 * Converts each element, keeping array order. It throws JSONException when an element is not a
	 * JSON object.
	 */
	public static ArrayList<Object> getObjectList(JSONArray aJsonArray)
			throws IllegalAccessException, JSONException {
		ArrayList<Object> anExerciseLanguages = new ArrayList<Object>();
		for (int i = 0; i < aJsonArray.length(); i++) {
			JSONObject aJsonObject = aJsonArray.getJSONObject(i);
			anExerciseLanguages.add(TFVExerciseLanguage
					.newInstance(aJsonObject));
		}
		return anExerciseLanguages;
	}

	/**
	 * Fills fields by reflection from JSON keys, using the same "m" plus capitalised-key mapping
	 * as TFVExercise. Only int and String fields are set. Unknown keys are ignored, and a null
	 * object gives all defaults.
	 */
	public static TFVExerciseLanguage newInstance(JSONObject aJsonObject)
			throws IllegalAccessException {
		TFVExerciseLanguage anExerciseLanguage = new TFVExerciseLanguage();
		if (aJsonObject != null) {
			@SuppressWarnings("unchecked")
			Iterator<String> keys = aJsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// An empty JSON key makes substring throw, since there is no first character to
				// capitalise.
				String methodName = "m" + key.substring(0, 1).toUpperCase(Locale.US);
				methodName += key.substring(1, key.length());
				try {
					Field aField = TFVExerciseLanguage.class
							.getDeclaredField(methodName);
					if (aField.getType().equals(Integer.TYPE)) {
						// Missing or non-numeric values become 0 via optInt.
						aField.setInt(anExerciseLanguage,
								aJsonObject.optInt(key));
					} else if (aField.getType().equals(String.class)) {
						aField.set(anExerciseLanguage, aJsonObject.optString(key));
					}
				} catch (NoSuchFieldException e) {
					continue;
				}
			}
		}
		return anExerciseLanguage;
	}

	/**
	 * @return the mDescription
	 */
	public String getDescription() {
		return mDescription;
	}

	/**
	 * @return the mExerciseID
	 */
	public int getExerciseID() {
		return mExerciseID;
	}

	/**
	 * @return the mExternalDataBaseName
	 */
	public String getExternalDataBaseName() {
		return mExternalDataBaseName;
	}

	/**
	 * @return the mImagePath
	 */
	public String getImagePath() {
		return mImagePath;
	}

	/**
	 * @return the mLanguageCode
	 */
	public String getLanguageCode() {
		return mLanguageCode;
	}

	/**
	 * @return the mLastChangeDate
	 */
	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	/**
	 * @return the mName
	 */
	public String getName() {
		return mName;
	}

	/**
	 * @return the mProductID
	 */
	public String getProductID() {
		return mProductID;
	}

	/**
	 * @return the mPurpose
	 */
	public String getPurpose() {
		return mPurpose;
	}

	/**
	 * @return the mRessources
	 */
	public String getRessources() {
		return mRessources;
	}

	/**
	 * @return the mRowId
	 */
	public int getRowId() {
		return mRowId;
	}

	/**
	 * @param aDescription the mDescription to set
	 */
	public void setDescription(String aDescription) {
		this.mDescription = aDescription;
	}

	/**
	 * @param aExerciseID the mExerciseID to set
	 */
	public void setExerciseID(int aExerciseID) {
		this.mExerciseID = aExerciseID;
	}

	/**
	 * @param aDataBaseName the mExternalDataBaseName to set
	 */
	public void setExternalDataBaseName(String aDataBaseName) {
		this.mExternalDataBaseName = aDataBaseName;
	}

	/**
	 * @param aImagePath the mImagePath to set
	 */
	public void setImagePath(String aImagePath) {
		this.mImagePath = aImagePath;
	}

	/**
	 * @param aLanguageCode the mLanguageCode to set
	 */
	public void setLanguageCode(String aLanguageCode) {
		this.mLanguageCode = aLanguageCode;
	}

	/**
	 * @param aLastChangeDate the mLastChangeDate to set
	 */
	public void setLastChangeDate(String aLastChangeDate) {
		this.mLastChangeDate = aLastChangeDate;
	}

	/**
	 * @param aName the mName to set
	 */
	public void setName(String aName) {
		this.mName = aName;
	}

	/**
	 * @param aProductID the mProductID to set
	 */
	public void setProductID(String aProductID) {
		this.mProductID = aProductID;
	}

	/**
	 * @param aPurpose the mPurpose to set
	 */
	public void setPurpose(String aPurpose) {
		this.mPurpose = aPurpose;
	}

	/**
	 * @param aRessources the mRessources to set
	 */
	public void setRessources(String aRessources) {
		this.mRessources = aRessources;
	}

	/**
	 * @param aRowId the mRowId to set
	 */
	public void setRowId(int aRowId) {
		this.mRowId = aRowId;
	}

}
