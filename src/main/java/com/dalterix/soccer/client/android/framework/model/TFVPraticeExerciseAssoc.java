/*
 * Holds one practice-exercise association row, with its sizing, timing, language and order fields
 * plus related player and language objects kept outside the row, and builds instances from JSON.
 * getObjectList hands each array element to newInstance, which maps keys to fields by reflection
 * and parses short fields before storing them with Field.set. TFVPratice reads and saves these
 * objects, setting mSubCategoryID when an exercise has a single sub-category.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table definition PracticeExerciseAssoc
 */
public class TFVPraticeExerciseAssoc implements Serializable {

	/**
	 * Fixed serialization id: changing it makes associations serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -8860174481298369418L;

	private int mRowId;
	private int mExerciseId;
	private int mPracticeId;
	private int mSubCategoryID; // PK from Category
	/**
	 * These short fields hold at most 32767. newInstance fills them through its short branch, so
	 * JSON values beyond that range make newInstance throw.
	 */
	private short mMinNumberOfGoalKeepers;
	private short mMinNumberOfPlayers;
	private short mRunsInPararel;
	private short mExerciseTime;
	private short mExerciseEfectiveTime;
	private String mLanguageCode; // PK from Languages
	private String mExerciseNote;
	private int mOrderOnTable;
	private String mLastChangeDate;
	// extra external fields
	private ArrayList<TFVPlayer> mExternalPlayersInExercise;
	/**
	 * newInstance writes only int, String and short fields, so this field and
	 * mExternalPlayersInExercise stay null until their setters are called.
	 */
	private TFVExerciseLanguage mExternalExerciseLanguage;

	/**
	 * Returns one association per array element, in array order, typed as Object. An empty array
	 * gives an empty list, and a non-object element throws JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray jsonArray)
			throws IllegalAccessException, JSONException {
		assert jsonArray != null : String.format(
				"\n########\n# FAIL in %s.\n# JSONLIST NULL \n########",
				CommonUtils.callerLocation());

		ArrayList<Object> list = new ArrayList<Object>();

		for (int i = 0; i < jsonArray.length(); i++) {
			list.add(newInstance(jsonArray.getJSONObject(i)));
		}

		return list;
	}

	public static TFVPraticeExerciseAssoc newInstance(JSONObject json)
			throws IllegalAccessException {
		assert json != null : String.format(
				"\n########\n# FAIL in %s.\n# JSON NULL \n########",
				CommonUtils.callerLocation());

		TFVPraticeExerciseAssoc obj = new TFVPraticeExerciseAssoc();

		// When assertions are off, a null json skips the loop and an association with all default
		// values is returned.
		if (json != null) {
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// For example "exerciseTime" becomes "mExerciseTime". Keys without a matching
				// field fall into the silent catch.
				String internalKey = "m" + key.substring(0, 1).toUpperCase(Locale.US)
						+ key.substring(1, key.length());

				try {
					Field field = obj.getClass().getDeclaredField(internalKey);
					if (field.getType().equals(int.class)) {
						field.setInt(obj, json.optInt(key));
					} else if (field.getType().equals(String.class)) {
						field.set(obj, json.optString(key));
					} else if (field.getType().equals(short.class)) {
						// As in the other model classes, an empty or null value is turned into 0
						// here; otherwise Short.parseShort parses it, and the boxed Short is
						// unboxed by Field.set into the short field.
						String value = json.optString(key);
						// For example "15" stores 15 and "" or a JSON null stores 0, while "40000"
						// is outside the short range and makes Short.parseShort throw
						// NumberFormatException out of newInstance.
						field.set(obj, json.isNull(key) || value.length() == 0 ? (short) 0
								: Short.parseShort(value));
					}
				} catch (NoSuchFieldException e) {
					// silent catch
				}
			}
		}

		return obj;
	}

	public short getExerciseEfectiveTime() {
		return mExerciseEfectiveTime;
	}

	public int getExerciseId() {
		return mExerciseId;
	}

	public String getExerciseNote() {
		return mExerciseNote;
	}

	public short getExerciseTime() {
		return mExerciseTime;
	}

	public TFVExerciseLanguage getExternalExerciseLanguage() {
		return mExternalExerciseLanguage;
	}

	public ArrayList<TFVPlayer> getExternalPlayersInExercise() {
		return mExternalPlayersInExercise;
	}

	public String getLanguageCode() {
		return mLanguageCode;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public short getMinNumberOfGoalKeepers() {
		return mMinNumberOfGoalKeepers;
	}

	public short getMinNumberOfPlayers() {
		return mMinNumberOfPlayers;
	}

	public int getOrderOnTable() {
		return mOrderOnTable;
	}

	public int getPracticeId() {
		return mPracticeId;
	}

	public int getRowId() {
		return mRowId;
	}

	public short getRunsInPararel() {
		return mRunsInPararel;
	}

	public int getSubCategoryID() {
		return mSubCategoryID;
	}

	public void setExerciseEfectiveTime(short exerciseEfectiveTime) {
		mExerciseEfectiveTime = exerciseEfectiveTime;
	}

	public void setExerciseId(int exerciseId) {
		mExerciseId = exerciseId;
	}

	public void setExerciseNote(String exerciseNote) {
		mExerciseNote = exerciseNote;
	}

	public void setExerciseTime(short exerciseTime) {
		mExerciseTime = exerciseTime;
	}

	public void setExternalExerciseLanguage(
			TFVExerciseLanguage externalExerciseLanguage) {
		mExternalExerciseLanguage = externalExerciseLanguage;
	}

	public void setExternalPlayersInExercise(
			ArrayList<TFVPlayer> externalPlayersInExercise) {
		mExternalPlayersInExercise = externalPlayersInExercise;
	}

	public void setLanguageCode(String languageCode) {
		mLanguageCode = languageCode;
	}

	public void setLastChangeDate(String lastChangeDate) {
		mLastChangeDate = lastChangeDate;
	}

	public void setMinNumberOfGoalKeepers(short minNumberOfGoalKeeprs) {
		mMinNumberOfGoalKeepers = minNumberOfGoalKeeprs;
	}

	public void setMinNumberOfPlayers(short minNumberOfPlayers) {
		mMinNumberOfPlayers = minNumberOfPlayers;
	}

	public void setOrderOnTable(int orderOnTable) {
		mOrderOnTable = orderOnTable;
	}

	public void setPracticeId(int practiceId) {
		mPracticeId = practiceId;
	}

	public void setRowId(int rowId) {
		mRowId = rowId;
	}

	public void setRunsInPararel(short runsInPararel) {
		mRunsInPararel = runsInPararel;
	}

	public void setSubCategoryID(int subCategoryID) {
		mSubCategoryID = subCategoryID;
	}

}
