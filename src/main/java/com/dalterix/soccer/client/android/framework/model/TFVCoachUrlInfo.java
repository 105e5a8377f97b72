/*
 * Reads one server configuration object into four fields that are read-only after parsing.
 * newInstance maps JSON keys to same-named fields by reflection, and the getters are the only way
 * out.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Answer of "GetManOfTheMatchConfiguration": the coach, the base addresses of the team's single-game
 * and all-games pages, and whether their parameters must be encrypted (voteEncoded 1). Filled by
 * reflection, JSON key "xyz" into field "mXyz".
 */
public class TFVCoachUrlInfo {

	private String mCoachId;
	private String mTeamSingleGamePage;
	private String mTeamAllGamesPage;
	/**
	 * Missing from the JSON, it stays 0.
	 */
	private int mVoteEncoded;
	
	
	/**
	 * Unknown keys are ignored and missing ones leave Java defaults; a null object gives an empty
	 * instance.
	 */
	public static TFVCoachUrlInfo newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		// Unlike the row classes there is no assert here, so a null input is handled quietly.
		TFVCoachUrlInfo lReturnObject = new TFVCoachUrlInfo();
		if(iJsonObject!=null){
			Iterator<String> jSonFiledNames = iJsonObject.keys();
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				// Example: "coachId" becomes "mCoachId". An empty key throws
				// StringIndexOutOfBoundsException here, outside the try.
				String lFieldName = "m" + lKey.substring(0, 1).toUpperCase(Locale.US) + lKey.substring(1, lKey.length());
				try {
					Field field = TFVCoachUrlInfo.class.getDeclaredField( lFieldName );
					// Only int and String fields are handled, with no short branch. optInt turns
					// text that is not a number into 0.
					if(field.getType().equals(Integer.TYPE)){
						field.setInt(lReturnObject, iJsonObject.optInt(lKey));
					}else if(field.getType().equals(String.class)){
						field.set(lReturnObject, iJsonObject.optString(lKey));
					}
				} catch (NoSuchFieldException e) {
				}
			}
		}
		return lReturnObject;
	}
	
	
	
	/**
	 * @return the mCoachId
	 */
	public String getCoachId() {
		return mCoachId;
	}
	
	
	
	/**
	 * @return the mTeamSingleGamePage
	 */
	public String getTeamSingleGamePage() {
		return mTeamSingleGamePage;
	}
	
	
	
	/**
	 * @return the mTeamAllGamesPage
	 */
	public String getTeamAllGamesPage() {
		return mTeamAllGamesPage;
	}
	
	
	
	/**
	 * @return the mVoteEncoded
	 */
	public int getVoteEncoded() {
		return mVoteEncoded;
	}
}
