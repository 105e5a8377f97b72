/*
 * Builds wall-message records from JSON. newInstance copies known keys into fields, and getList
 * applies it to every element of an array in order. A missing key yields an empty string or zero,
 * so a partly filled object comes back instead of an error. The getters and setters only read and
 * write those fields.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVN4CUserWallMessage {

	private String 	mCreationDate;
	private String 	mExternalMessageOwnerFullName;
	private int 	mExternalNumberOfLikes;
	private int 	mExternalNumberOfUnLikes;
	private String 	mImagePath;
	private long 	mRowId;
	private String 	mUserId;
	private String	mVideoPath;
	private int 	mVisibilityID;
	private String 	mWallMessage;
	
	public static ArrayList<TFVN4CUserWallMessage> getList(JSONArray arg0)
			throws JSONException {
		// The assert only checks when assertions are enabled; without it a null array fails at
		// arg0.length() with a NullPointerException.
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSONLIST NULL \n" +
		"########";
		
		ArrayList<TFVN4CUserWallMessage> list = new ArrayList<TFVN4CUserWallMessage>();
		for (int i=0; i<arg0.length(); i++) {
			// A non-object element makes getJSONObject throw JSONException, which ends the whole
			// call.
			JSONObject elem = arg0.getJSONObject(i);
			TFVN4CUserWallMessage object = newInstance(elem);
			// newInstance always returns an object, so each input element produces exactly one
			// entry and list positions match the array.
			list.add(object);
		}
		return list;
	}
	
	public static TFVN4CUserWallMessage newInstance(JSONObject arg0) {
		assert arg0 != null: "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n" +
		"# JSON NULL \n" +
		"########";

		TFVN4CUserWallMessage object = new TFVN4CUserWallMessage();
		
		// A null input with assertions disabled returns an object holding only default values.
		if (arg0 != null) {
			// optLong gives 0 for a missing or non-numeric rowId, whereas the parseInt fields
			// below throw on non-numeric text.
			object.mRowId = arg0.optLong("rowId");
			object.mCreationDate = arg0.optString("CreationDate");
			object.mImagePath = arg0.optString("ImagePath");
			object.mUserId = arg0.optString("UserId");
			object.mVideoPath = arg0.optString("VideoPath");
			object.mWallMessage = arg0.optString("WallMessage");
			// The key is read as lowercase "visibilityID". An absent key gives 0.
			object.mVisibilityID = Integer.parseInt(!arg0.optString("visibilityID").equals("") ? arg0.optString("visibilityID") : "0");
			object.mExternalMessageOwnerFullName = arg0.optString("ExternalMessageOwnerFullName");
			// The like and unlike counts use the same empty-to-"0" rule: "7" gives 7, an absent
			// key gives 0, and "many" throws NumberFormatException.
			object.mExternalNumberOfLikes = Integer.parseInt(!arg0.optString("ExternalNumberOfLikes").equals("") ? arg0.optString("ExternalNumberOfLikes") : "0");
			object.mExternalNumberOfUnLikes = Integer.parseInt(!arg0.optString("ExternalNumberOfUnLikes").equals("") ? arg0.optString("ExternalNumberOfUnLikes") : "0");
		}
		
		return object;
	}

	public String getExternalMessageOwnerFullName() {
		return mExternalMessageOwnerFullName;
	}

	public int getExternalNumberOfLikes() {
		return mExternalNumberOfLikes;
	}

	public int getExternalNumberOfUnLikes() {
		return mExternalNumberOfUnLikes;
	}

	public String getImagePath() {
		return mImagePath;
	}

	public long getRowId() {
		return mRowId;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getVideoPath() {
		return mVideoPath;
	}

	public int getVisibilityID() {
		return mVisibilityID;
	}

	public String getWallMessage() {
		return mWallMessage;
	}

	/**
	 * Returns mCreationDate, which setCreationDate writes and newInstance reads from the
	 * CreationDate key.
	 */
	public String getrCreationDate() {
		return mCreationDate;
	}

	public void setCreationDate(String creationDate) {
		mCreationDate = creationDate;
	}

	public void setExternalMessageOwnerFullName(
			String externalMessageOwnerFullName) {
		mExternalMessageOwnerFullName = externalMessageOwnerFullName;
	}

	public void setExternalNumberOfLikes(int externalNumberOfLikes) {
		mExternalNumberOfLikes = externalNumberOfLikes;
	}

	public void setExternalNumberOfUnLikes(int externalNumberOfUnLikes) {
		mExternalNumberOfUnLikes = externalNumberOfUnLikes;
	}

	public void setImagePath(String imagePath) {
		mImagePath = imagePath;
	}

	public void setRowId(long rowId) {
		mRowId = rowId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public void setVideoPath(String videoPath) {
		mVideoPath = videoPath;
	}

	public void setVisibilityID(int visibilityID) {
		mVisibilityID = visibilityID;
	}

	public void setWallMessage(String wallMessage) {
		mWallMessage = wallMessage;
	}

}
