/*
 * Holds one practice-player-fault link row (ids, a note and a change date) plus player display
 * fields kept outside the row, and builds instances from JSON. getObjectList hands each array
 * element to newInstance, which fills fields by reflection from matching keys. The getters and
 * setters read and replace the same fields with no checks.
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

public class TFVPracticePlayerFaultAssoc implements Serializable {

	/**
	 * Fixed serialization id: Java serialization matches it on load, so changing it makes
	 * instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -3170375060888224525L;

	private int mRowId;
	private int mPracticeId;
	private int mPlayerId;
	private int mFaultId;
	private String mNote;
	private String mLastChangeDate;
	// extra external fields
	private int mExternalPlayerNumber;
	private String mExternalPlayerPicturePath;
	private String mExternalPlayerName;

	/**
	 * Returns one instance per array element, in array order, typed as Object. An empty array
	 * yields an empty list, and an element that is not a JSON object makes getJSONObject throw
	 * JSONException.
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

	public static TFVPracticePlayerFaultAssoc newInstance(JSONObject json)
			throws IllegalAccessException {
		assert json != null : String.format(
				"\n########\n# FAIL in %s.\n# JSON NULL \n########",
				CommonUtils.callerLocation());

		TFVPracticePlayerFaultAssoc obj = new TFVPracticePlayerFaultAssoc();

		// With assertions disabled the assert above does nothing, so a null json reaches this
		// check and an instance with all default field values is returned.
		if (json != null) {
			Iterator<String> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Maps a JSON key to a field name by prefixing "m" and upper-casing the first
				// letter with Locale.US, so the result does not depend on the device locale; for
				// example "faultId" becomes "mFaultId".
				String internalKey = "m" + key.substring(0, 1).toUpperCase(Locale.US)
						+ key.substring(1, key.length());

				try {
					Field field = obj.getClass().getDeclaredField(internalKey);
					// Only int, String and short fields are written, and a key whose field has
					// another type is passed over. A key with no matching field ends in the silent
					// catch below. optInt gives 0 when the value is missing or not numeric.
					if (field.getType().equals(int.class)) {
						field.setInt(obj, json.optInt(key));
					} else if (field.getType().equals(String.class)) {
						field.set(obj, json.optString(key));
					} else if (field.getType().equals(short.class)) {
						field.setShort(obj, Short.parseShort(!json.optString(key)
								.equals("") ? json.optString(key) : "0"));
					}
				} catch (NoSuchFieldException e) {
					// silent catch
				}
			}
		}

		return obj;
	}

	public int getExternalPlayerNumber() {
		return mExternalPlayerNumber;
	}

	public String getExternalPlayerPicturePath() {
		return mExternalPlayerPicturePath;
	}

	public int getFaultId() {
		return mFaultId;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public String getNote() {
		return mNote;
	}

	public int getPlayerId() {
		return mPlayerId;
	}

	public int getPracticeId() {
		return mPracticeId;
	}

	public int getRowId() {
		return mRowId;
	}

	public String getmExternalPlayerName() {
		return mExternalPlayerName;
	}

	public void setExternalPlayerName(String externalPlayerName) {
		mExternalPlayerName = externalPlayerName;
	}

	public void setExternalPlayerNumber(int externalPlayerNumber) {
		mExternalPlayerNumber = externalPlayerNumber;
	}

	public void setExternalPlayerPicturePath(String externalPlayerPicturePath) {
		mExternalPlayerPicturePath = externalPlayerPicturePath;
	}

	public void setFaultId(int faultId) {
		mFaultId = faultId;
	}

	public void setLastChangeDate(String lastChangeDate) {
		mLastChangeDate = lastChangeDate;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public void setPlayerId(int playerId) {
		mPlayerId = playerId;
	}

	public void setPracticeId(int practiceId) {
		mPracticeId = practiceId;
	}

	public void setRowId(int rowId) {
		mRowId = rowId;
	}

}
