/*
 * Holds a server-side user profile and its sharing preferences read from JSON. newInstance reads a
 * fixed set of keys by name: strings through optString, and flags through optInt narrowed to byte.
 * getList applies it to each object in an array. Flags are exposed as raw bytes through
 * is-prefixed getters, and getAppName falls back to mFBookName when no app name is set.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVN4CServerUser {

	private String mUserId;				//Server side user unique identifier of the user.
	private String mUserAlias;
	private String mFBookName;
	private String mAppName;
	private String mFullName;
	/**
	 * The byte fields hold flag values exactly as narrowed from the JSON integers; an absent key
	 * leaves 0.
	 */
	private byte mAllowFollowers;
	private String mLastUpdate;
	private String mUserAbout;
	private String mFavoriteCotes;
	private byte mAutoAcceptingRequests;
	private byte mAllowAllSeasons;
	private byte mAllowAllPlayers;
	private byte mCertifiedUser;
	private byte mFeatured; 
	private byte mAllowFollowerToOpenMyExercices;
	private byte mAllowFollowerToOpenAllMyPlayers; 
	

	/**
	 * An instance of object type TFVN4CServerUser is returned
	 */
	public static TFVN4CServerUser newInstance(JSONObject parsed) 	{

		// With assertions disabled, a null argument skips parsing and returns an instance whose
		// fields are all null or 0.
		assert (parsed !=null):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSON NULL \n########";

		TFVN4CServerUser data = new TFVN4CServerUser();

		if	(parsed!=null) {

			//If a numeric parameter is not found, optInt will return 0. (Default behavior).
			data.setUserId(parsed.optString("UserId"));
			// optString gives an empty string for an absent key, so string fields end up empty
			// rather than null after parsing.
			data.setUserAlias(parsed.optString("UserAlias"));
			data.setFBookName(parsed.optString("FBookName"));
			data.setAppName(parsed.optString("AppName"));
			data.setFullName(parsed.optString("FullName"));   
			// Boxing and then calling byteValue keeps only the low 8 bits: 1 stays 1, but 256
			// becomes 0 and 200 becomes -56.
			data.setAllowFollowers(  ((Integer)parsed.optInt("AllowFollowers",0)).byteValue() );
			data.setLastUpdate(parsed.optString("LastUpdate"));
			data.setUserAbout(parsed.optString("UserAbout"));
			data.setFavoriteCotes(parsed.optString("FavoriteCotes"));
			// Reads the key autoAceptingRequests, spelled and cased exactly this way; a payload
			// with any other spelling leaves this flag at 0.
			data.setAutoAcceptingRequests( ((Integer)parsed.optInt("autoAceptingRequests",0)).byteValue()  ); 
			data.setAllowAllSeasons( ((Integer)parsed.optInt("AllowAllSeasons",0)).byteValue()  );
			data.setAllowAllPlayers(  ((Integer)parsed.optInt("AllowAllPlayers",0)).byteValue() ) ; 
			data.setmCertifiedUser( ((Integer)parsed.optInt("CertifiedUser",0)).byteValue()  );
			// Stored in mFeatured but read from the key FeaturedUser.
			data.setFeatured(  ((Integer)parsed.optInt("FeaturedUser",0)).byteValue() ); 
			data.setAllowFollowerToOpenMyExercices(  ((Integer)parsed.optInt("AllowFollowerToOpenMyExercices",0)).byteValue() );
			data.setAllowFollowerToOpenAllMyPlayers(  ((Integer)parsed.optInt("AllowFollowerToOpenAllMyPlayers",0)).byteValue() );

		}

		return data;	

	}

	/**
	 * Converts each element in index order; getJSONObject throws JSONException for a non-object
	 * element, so one bad entry fails the whole list.
	 */
	public static ArrayList<TFVN4CServerUser> getList(JSONArray listParsed) throws JSONException {

		assert (listParsed !=null):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSONLIST NULL \n########";

		ArrayList<TFVN4CServerUser> listData  =	new ArrayList<TFVN4CServerUser>();

		for(int i =0 ;i<listParsed.length();i++){ 
			listData.add(TFVN4CServerUser.newInstance(listParsed.getJSONObject(i)));
		}

		return listData;
	} 


	public String getUserId() {
		return mUserId;
	}
	public String getUserAlias() {
		return mUserAlias;
	}
	public String getFBookName() {
		return mFBookName;
	}
	/**
	 * An app name that is null or empty falls back to mFBookName, which may itself be null or
	 * empty.
	 */
	public String getAppName(){
		if(mAppName != null && !mAppName.equals("")){
			return  mAppName;
		}else{
			return  mFBookName;
		}
	}
	public String getFullName() {
		return mFullName;
	}
	/**
	 * Returns the stored byte, not a boolean, so callers compare it against a numeric value.
	 */
	public byte isAllowFollowers() {
		return mAllowFollowers;
	}
	public String getLastUpdate() {
		return mLastUpdate;
	}
	public String getUserAbout() {
		return mUserAbout;
	}
	public String getFavoriteCotes() {
		return mFavoriteCotes;
	}

	public byte isAutoAcceptingRequests() {
		return mAutoAcceptingRequests;
	}
	
	public byte isAllowAllSeasons() {
		return mAllowAllSeasons;
	}
	public byte isAllowAllPlayers() {
		return mAllowAllPlayers;
	}
	
	public byte isCertifiedUser() {
		return mCertifiedUser;
	}
	
	public byte isFeatured() {
		return mFeatured;
	}

	public byte isAllowFollowerToOpenMyExercices() {
		return mAllowFollowerToOpenMyExercices;
	}
	
	public byte isAllowFollowerToOpenAllMyPlayers() {
		return mAllowFollowerToOpenAllMyPlayers;
	}
	

	////GETTERS AND SETTERS	
	public void setUserId(String userId) {
		mUserId = userId;
	}
	public void setUserAlias(String userAlias) {
		mUserAlias = userAlias;
	}
	public void setFBookName(String fBookName) {
		mFBookName = fBookName;
	}
	public void setAppName(String appName){
		this.mAppName = appName;
	}
	public void setFullName(String fullName) {
		mFullName = fullName;
	}
	public void setAllowFollowers(byte allowFollowers) {
		mAllowFollowers = allowFollowers;
	}
	public void setLastUpdate(String lastUpdate) {
		mLastUpdate = lastUpdate;
	}
	public void setUserAbout(String userAbout) {
		mUserAbout = userAbout;
	}
	public void setFavoriteCotes(String favoriteCotes) {
		mFavoriteCotes = favoriteCotes;
	}
	public void setAutoAcceptingRequests(byte autoAcceptingRequests) {
		mAutoAcceptingRequests = autoAcceptingRequests;
	}
	public void setAllowAllSeasons(byte allowAllSeasons) {
		mAllowAllSeasons = allowAllSeasons;
	}
	public void setAllowAllPlayers(byte allowAllPlayers) {
		mAllowAllPlayers = allowAllPlayers;
	}
	public void setmCertifiedUser(byte certifiedUser) {
		mCertifiedUser = certifiedUser;
	}
	public void setFeatured(byte featured) {
		mFeatured = featured;
	}
	public void setAllowFollowerToOpenMyExercices(
			byte allowFollowerToOpenMyExercices) {
		mAllowFollowerToOpenMyExercices = allowFollowerToOpenMyExercices;
	}
	public void setAllowFollowerToOpenAllMyPlayers(
			byte allowFollowerToOpenAllMyPlayers) {
		mAllowFollowerToOpenAllMyPlayers = allowFollowerToOpenAllMyPlayers;
	}

	
	@Override
	public String toString() {
		// Prints the raw mAppName, not the getAppName fallback, so an empty app name shows as
		// empty here.
		return "UserId: "+ mUserId +
				" UserAlias: "+ mUserAlias +
				" FBookName: "+ mFBookName + 
				" AppName: "+ mAppName + 
				" FullName: "+ mFullName + 
				" AllowFollowers: "+ mAllowFollowers + 
				" LastUpdate: "+ mLastUpdate + 
				" UserAbout: "+ mUserAbout + 
				" FavoriteCotes: "+ mFavoriteCotes + 
				" AutoAcceptingRequests: "+ mAutoAcceptingRequests + 
				" AllowAllSeasons: "+ mAllowAllSeasons + 
				" AllowAllPlayers: "+ mAllowAllPlayers + 
				" CertifiedUser: "+ mCertifiedUser + 
				" Featured: "+ mFeatured + 
				" AllowFollowerToOpenMyExercices: "+ mAllowFollowerToOpenMyExercices + 
				" AllowFollowerToOpenAllMyPlayers: "+ mAllowFollowerToOpenAllMyPlayers; 
	}

}
