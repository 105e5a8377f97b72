/*
 * Describes one in-app product entry and builds instances from JSON by reflection. Each key is
 * copied into the field named m plus the key with its first letter uppercased. getObjectList
 * applies that to every object in an array. Keys with no matching field are ignored.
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

public class TFVInAppProduts   implements Serializable{

	private static final long serialVersionUID = 8232570024562219889L;

	private int mRowId;
	/**
	 * Filled from a JSON key IN_APP_PRODUCT_TYPE or iN_APP_PRODUCT_TYPE, since only the first
	 * letter is uppercased before the m prefix is added.
	 */
	private int mIN_APP_PRODUCT_TYPE;
	private String mProductID;
	private String mReferenceName;
	private String mLastChangeDate;


	/**
	 * Elements are converted in index order; a non-object element makes getJSONObject throw
	 * JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray filteredData) throws IllegalAccessException, JSONException
	{
		assert (filteredData !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSONLIST NULL \n########";

		ArrayList<Object> list = new ArrayList<Object>();

		for(int i =0 ;i<filteredData.length();i++){ 
			list.add(newInstance(filteredData.getJSONObject(i)));
		}

		return(list);
	}

	/**
	 * Builds an instance by mapping each JSON key to the field named "m" + capitalized key.
	 */
	public static TFVInAppProduts newInstance(JSONObject play) throws IllegalAccessException 
	{

		// With assertions off, a null argument yields a blank instance rather than an exception.
		assert (play !=null ):"\n########\n# FAIL in " + CommonUtils.callerLocation()+".\n# JSON NULL \n########";

		TFVInAppProduts lData = new TFVInAppProduts();
		Class<?> involvedClass = TFVInAppProduts.class;

		if (play!=null) {
			Iterator<?> jsonFields = play.keys(); 
			while (jsonFields.hasNext()){

				String field = (String) jsonFields.next();
				// Matching is case-sensitive after the first letter: productID maps to mProductID,
				// while productId finds no field and is skipped. An empty key makes substring
				// throw.
				String field_parsed = "m"+ field.substring(0, 1).toUpperCase(Locale.US) + field.substring(1,
						field.length());
				try {

					final Field private_field = involvedClass.getDeclaredField(field_parsed);

					// Only int, String and short fields are set; fields of other types keep their
					// defaults.
					if (private_field.getType().equals(int.class)) {
						private_field.setInt(lData, play.optInt(field));
					} else if (private_field.getType().equals(String.class)) {
						private_field.set(lData, play.optString(field));
					} else if (private_field.getType().equals(short.class)) {
						private_field.setShort(lData, Short.parseShort(!play
								.optString(field).equals("") ? play
										.optString(field) : "0"));
					} 

				} catch (NoSuchFieldException nsfe) {
					//Could not find a corresponding class field, ignore.

				}
			}

			return (lData);
		} else {
			return (lData);
		}
	}

	public int getRowId() {
		return mRowId;
	}
	public void setRowId(int _rowId) {
		this.mRowId = _rowId;
	}
	public int getIN_APP_PRODUCT_TYPE() {
		return mIN_APP_PRODUCT_TYPE;
	}
	public void setIN_APP_PRODUCT_TYPE(int _iN_APP_PRODUCT_TYPE) {
		this.mIN_APP_PRODUCT_TYPE = _iN_APP_PRODUCT_TYPE;
	}
	public String getProductID() {
		return mProductID;
	}
	public void setProductID(String _productID) {
		this.mProductID = _productID;
	}
	public String getReferenceName() {
		return mReferenceName;
	}
	public void setReferenceName(String _referenceName) {
		this.mReferenceName = _referenceName;
	}
	public String getLastChangeDate() {
		return mLastChangeDate;
	}
	public void setLastChangeDate(String _lastChangeDate) {
		this.mLastChangeDate = _lastChangeDate;
	}	

}
