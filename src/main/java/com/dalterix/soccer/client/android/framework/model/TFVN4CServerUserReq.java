/*
 * Turns JSON objects into follow-request records. Each record holds the IDs and names of two
 * users, a message, a date, a state byte and optional lists of players and seasons. newInstance
 * reads each known key leniently, so a missing key becomes an empty string, zero or a null array
 * rather than an error. getList walks a JSON array and collects one record per element through
 * newInstance. The remaining methods only read or write the fields, and nothing is validated after
 * construction.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVN4CServerUserReq implements Serializable {

	private static final long 	serialVersionUID = -8749208301651504961L;
	private String mFollowedId;
	private String mFollowedName;
	private String mFollowerId;
	private String mFollowerName;
	private String mPresentationMessage;
	private String mRequestDate;
	/**
	 * Stays null unless the JSON carried a non-empty RequestFollowedPlayersList array.
	 */
	private String[] mRequestFollowedPlayersList;
	private int[] mRequestFollowedSeasonsList;
	/**
	 * Only the low 8 bits of the JSON RequestState survive; see newInstance.
	 */
	private byte mRequestState;
	private int mRowId;
	
	public static ArrayList<TFVN4CServerUserReq> getList(JSONArray arg0)
			throws JSONException {
		// The assert only runs when assertions are enabled; otherwise a null array reaches
		// arg0.length() below and fails there with a NullPointerException.
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSONLIST NULL \n" +
		"########";
		
		ArrayList<TFVN4CServerUserReq> list = new ArrayList<TFVN4CServerUserReq>();
		for (int i=0; i<arg0.length(); i++) {
			// getJSONObject throws JSONException when an element is not an object, which ends the
			// whole call rather than skipping that element.
			JSONObject elem = arg0.getJSONObject(i);
			TFVN4CServerUserReq object = newInstance(elem);
			if (object!=null)
				list.add(object);
		}
		return list;
	}

	public static TFVN4CServerUserReq newInstance(JSONObject arg0) {
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSON NULL \n" +
		"########";

		TFVN4CServerUserReq object = new TFVN4CServerUserReq();
		
		// With assertions disabled, a null input still yields an object whose fields keep their
		// defaults: null strings and arrays, and zero for the numbers.
		if (arg0 != null) {
			// optString returns an empty string for a missing key, which is swapped for "0" so
			// parseInt gets a number; text that is not numeric still throws NumberFormatException.
			// Example: rowId "12" gives 12, and no rowId gives 0.
			object.mRowId = Integer.parseInt(!arg0.optString("rowId").equals("") ? arg0.optString("rowId") : "0");
			object.mFollowerId =  arg0.optString("FollowerID");
			object.mFollowedId =  arg0.optString("FollowedID");
			object.mFollowerName = arg0.optString("FollowerName");
			object.mFollowedName = arg0.optString("FollowedName");
			object.mPresentationMessage = arg0.optString("PresentationMessage");
			object.mRequestDate = arg0.optString("RequestDate");
			// optInt falls back to 0 when the key is missing or not numeric, and byteValue keeps
			// only the low 8 bits, so 5 stays 5 but 300 becomes 44.
			object.mRequestState = (new Integer(arg0.optInt("RequestState", 0))).byteValue();

			JSONArray mRequestFollowedSeasonsListAux = arg0.optJSONArray("RequestFollowedSeasonsList");
			// A missing or empty array leaves the field null rather than a zero-length array.
			if (mRequestFollowedSeasonsListAux!=null && mRequestFollowedSeasonsListAux.length()>0) {
				object.mRequestFollowedSeasonsList = new int[mRequestFollowedSeasonsListAux.length()];
				for (int i=0; i<mRequestFollowedSeasonsListAux.length(); i++) {
					try {
						// Each element is read as text and parsed, so 3 and "3" both give 3. A
						// JSONException from getString sets the field to null, while a
						// NumberFormatException is not caught and leaves newInstance.
						object.mRequestFollowedSeasonsList[i] = Integer.parseInt(mRequestFollowedSeasonsListAux.getString(i));
					} catch (JSONException e) {
						object.mRequestFollowedSeasonsList = null;
					}
				}
				
			}
			
			JSONArray mRequestFollowedPlayersListAux = arg0.optJSONArray("RequestFollowedPlayersList");
			// Follows the same rules as the seasons list above, but elements are kept as strings
			// with no parsing.
			if (mRequestFollowedPlayersListAux!=null && mRequestFollowedPlayersListAux.length()>0) {
				object.mRequestFollowedPlayersList = new String[mRequestFollowedPlayersListAux.length()];
				for (int i=0; i<mRequestFollowedPlayersListAux.length(); i++) {
					try {
						object.mRequestFollowedPlayersList[i] = mRequestFollowedPlayersListAux.getString(i);
					} catch (JSONException e) {
						object.mRequestFollowedPlayersList = null;
					}
				}
				
			}
			
		}
		
		
		return object;
	}

	public String getFollowedId() {
		return mFollowedId;
	}

	public String getFollowedName() {
		return mFollowedName;
	}

	public String getFollowerId() {
		return mFollowerId;
	}

	public String getFollowerName() {
		return mFollowerName;
	}

	public String getPresentationMessage() {
		return mPresentationMessage;
	}

	public String getRequestDate() {
		return mRequestDate;
	}

	public String[] getRequestFollowedPlayersList() {
		return mRequestFollowedPlayersList;
	}

	public int[] getRequestFollowedSeasonsList() {
		return mRequestFollowedSeasonsList;
	}

	public byte getRequestState() {
		return mRequestState;
	}

	public int getRowId() {
		return mRowId;
	}

	public void setFollowedId(String followedId) {
		mFollowedId = followedId;
	}

	public void setFollowedName(String followedName) {
		mFollowedName = followedName;
	}

	public void setFollowerId(String followerId) {
		mFollowerId = followerId;
	}

	public void setFollowerName(String followerName) {
		mFollowerName = followerName;
	}

	public void setPresentationMessage(String presentationMessage) {
		mPresentationMessage = presentationMessage;
	}

	public void setRequestDate(String requestDate) {
		mRequestDate = requestDate;
	}

	public void setRequestFollowedPlayersList(String[] requestFollowedPlayersList) {
		mRequestFollowedPlayersList = requestFollowedPlayersList;
	}

	public void setRequestFollowedSeasonsList(int[] requestFollowedSeasonsList) {
		mRequestFollowedSeasonsList = requestFollowedSeasonsList;
	}

	public void setRequestState(byte requestState) {
		mRequestState = requestState;
	}

	public void setRowId(int rowId) {
		mRowId = rowId;
	}
	
}
