/*
 * Turns server JSON into event records holding an entity id, an integer value and a date string.
 * getObjectList walks a JSON array and hands each element to newInstance. newInstance copies
 * values by reflection into the fields whose names match the JSON keys, filling only int and
 * String fields and ignoring unknown keys.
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

public class TFVStatsEntityEvent implements Serializable{

	private static final long serialVersionUID = -6680169387069664900L;
	
	private int mEntetyID;
    private int mEntetyValue;
    private String mDate;
	
	
	/**
	 * Returns the records in array order as plain Objects. An empty array yields an empty list,
	 * and an element that is not a JSON object makes getJSONObject throw JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lSeasonList = new ArrayList<Object>();
		for (int i=0; i<iJsonList.length(); i++){
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lSeasonList.add(TFVStatsEntityEvent.newInstance(lJObj));
		}
		return lSeasonList;
	}
	
	
	
	public static TFVStatsEntityEvent newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVStatsEntityEvent lReturnObject = new TFVStatsEntityEvent();
		if(iJsonObject!=null){
			JSONObject jObjToRead = iJsonObject;
					
			Iterator<String> jSonFiledNames = jObjToRead.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				
				// An empty key would make substring(0, 1) throw StringIndexOutOfBoundsException,
				// which is not caught.
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				
				Class<TFVStatsEntityEvent> myTypeClass = TFVStatsEntityEvent.class;
				
				// JSON key "xyz" maps to member field "mXyz"
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// getDeclaredField finds private fields, and writing them needs no
					// setAccessible because the calling code lives in the declaring class. If
					// these calls were moved to another class, they would throw
					// IllegalAccessException.
					field = myTypeClass.getDeclaredField( lFieldName );
					
					if(field.getType().equals(Integer.TYPE)){
						field.setInt(lReturnObject, jObjToRead.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							field.set(lReturnObject, jObjToRead.optString(lKey));
						}
					}
				} catch (NoSuchFieldException e) {
				}
			}
			return lReturnObject;
		}
		return lReturnObject;
	}



	public String getDate() {
		return mDate;
	}



	public int getEntetyID() {
		return mEntetyID;
	}



	public int getEntetyValue() {
		return mEntetyValue;
	}



	public void setDate(String iDate) {
		this.mDate = iDate;
	}



	public void setEntetyID(int iEntetyID) {
		this.mEntetyID = iEntetyID;
	}



	public void setEntetyValue(int iEntetyValue) {
		this.mEntetyValue = iEntetyValue;
	}
	
}
