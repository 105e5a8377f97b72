/*
 * Parses one allowed-table entry from server JSON into a table name and an array of row ids. Only
 * newInstance sets the fields. getAllowedRowIds returns the held array itself.
 */
package com.dalterix.soccer.client.android.framework.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of the server's "rCS" list: a table name under "tN" and, under "tIDL", the row ids of
 * that table the follower may keep. Each id is held in the code field of a TypedResult.
 */
public class TFVAllowedTableIds {
	private String mTableName;
	private TypedResult[] mAllowedRowIds;
	
	
	/**
	 * A null object or one without a table name gives null; a missing id list gives no ids.
	 */
	public static TFVAllowedTableIds newInstance(JSONObject iJsonObject){
		if(iJsonObject==null || iJsonObject.optString("tN").length()==0){
			return null;
		}
		TFVAllowedTableIds lReturnObject = new TFVAllowedTableIds();
		lReturnObject.mTableName = iJsonObject.optString("tN");
		JSONArray lIds = iJsonObject.optJSONArray("tIDL");
		// A missing list counts as length zero, so the result is always an empty array and never
		// null, and callers can loop over it without a null check.
		int lCount = lIds!=null ? lIds.length() : 0;
		lReturnObject.mAllowedRowIds = new TypedResult[lCount];
		for (int i=0; i<lCount; i++){
			// optInt gives 0 for an element it cannot turn into a number, so such an entry becomes
			// id 0.
			lReturnObject.mAllowedRowIds[i] = new TypedResult(lIds.optInt(i));
		}
		return lReturnObject;
	}
	
	
	
	/**
	 * @return the mTableName
	 */
	public String getTableName() {
		return mTableName;
	}
	
	
	
	/**
	 * @return the mAllowedRowIds
	 */
	public TypedResult[] getAllowedRowIds() {
		return mAllowedRowIds;
	}
}
