/*
 * Converts server JSON into subcategory records holding a row id, a category id, texts such as
 * name, color and language code, a change date and a short flag. getObjectList maps a JSON array
 * element by element through newInstance. newInstance writes each key into the private field named
 * "m" plus the key with its first letter upper-cased, converting the value by the field's type.
 * Keys without a matching field are skipped silently.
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

public class TFVSubCategory implements Serializable{

	private static final long serialVersionUID = 7566564713222248001L;

	private int mRowId;
	private int mIDCategory;
	private String mName;
	private String mSubCatDescription;
	private String mColor;
	private String mExternalCategoryName;
	private String mLanguageCode;
	private String mLastChangeDate;
	private short mUserModified;
	
	
	/**
	 * Keeps the array's order. The Object element type lets TFVTableToUpdate store the list in the
	 * same field it uses for other tables' records. An element that is not a JSON object throws
	 * JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lSeasonList = new ArrayList<Object>();
		for (int i=0; i<iJsonList.length(); i++){
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lSeasonList.add(TFVSubCategory.newInstance(lJObj));
		}
		return lSeasonList;
	}
	
	
	
	/**
	 * When assertions are off and the argument is null, the method returns a record with all
	 * fields at their defaults instead of failing.
	 */
	public static TFVSubCategory newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVSubCategory lReturnObject = new TFVSubCategory();
		if(iJsonObject!=null){
			JSONObject jObjToRead = iJsonObject;
					
			Iterator<String> jSonFiledNames = jObjToRead.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				
				// For key "iDCategory" this gives "I" and "DCategory", so the field looked up is
				// mIDCategory. An empty key throws StringIndexOutOfBoundsException here.
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				
				Class<TFVSubCategory> myTypeClass = TFVSubCategory.class;
				
				// JSON key "xyz" maps to member field "mXyz"
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// Private fields are reachable through getDeclaredField and writable without
					// setAccessible only because this code runs inside the declaring class. The
					// IllegalAccessException in the signature comes from these reflective setters.
					field = myTypeClass.getDeclaredField( lFieldName );
					
					if(field.getType().equals(Integer.TYPE)){
						// optInt yields 0 for a missing value or for text that is not a number, so
						// a bad "rowId" silently becomes 0.
						field.setInt(lReturnObject, jObjToRead.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							field.set(lReturnObject, jObjToRead.optString(lKey));
						}else{
							if(field.getType().equals(Short.TYPE)){
								// A missing or empty value becomes 0, so "1" gives 1 and "" gives
								// 0. Non-numeric text or a value outside -32768..32767 throws
								// NumberFormatException, which is not caught here.
								Short lVal = Short.parseShort((!(jObjToRead.optString(lKey).equals(""))?jObjToRead.optString(lKey):"0")) ; 
								field.setShort(lReturnObject, lVal);
							}
						}
					}
				} catch (NoSuchFieldException e) {
				}
			}
			return lReturnObject;
		}
		return lReturnObject;
	}



	/**
	 * @return the mColor
	 */
	public String getColor() {
		return mColor;
	}



	/**
	 * @return the mExternalCategoryName
	 */
	public String getExternalCategoryName() {
		return mExternalCategoryName;
	}



	/**
	 * @return the mIDCategory
	 */
	public int getIDCategory() {
		return mIDCategory;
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
	 * @return the mRowId
	 */
	public int getRowId() {
		return mRowId;
	}



	/**
	 * @return the mSubCatDescription
	 */
	public String getSubCatDescription() {
		return mSubCatDescription;
	}



	/**
	 * @return the mUserModified
	 */
	public short getUserModified() {
		return mUserModified;
	}



	/**
	 * @param iColor the mColor to set
	 */
	public void setColor(String iColor) {
		this.mColor = iColor;
	}



	/**
	 * @param iExternalCategoryName the mExternalCategoryName to set
	 */
	public void setExternalCategoryName(String iExternalCategoryName) {
		this.mExternalCategoryName = iExternalCategoryName;
	}



	/**
	 * @param iIDCategory the mIDCategory to set
	 */
	public void setIDCategory(int iIDCategory) {
		this.mIDCategory = iIDCategory;
	}



	/**
	 * @param iLanguageCode the mLanguageCode to set
	 */
	public void setLanguageCode(String iLanguageCode) {
		this.mLanguageCode = iLanguageCode;
	}



	/**
	 * @param iLastChangeDate the mLastChangeDate to set
	 */
	public void setLastChangeDate(String iLastChangeDate) {
		this.mLastChangeDate = iLastChangeDate;
	}



	/**
	 * @param iName the mName to set
	 */
	public void setName(String iName) {
		this.mName = iName;
	}



	/**
	 * @param iRowId the mRowId to set
	 */
	public void setRowId(int iRowId) {
		this.mRowId = iRowId;
	}



	/**
	 * @param iSubCatDescription the mSubCatDescription to set
	 */
	public void setSubCatDescription(String iSubCatDescription) {
		this.mSubCatDescription = iSubCatDescription;
	}



	/**
	 * @param iUserModified the mUserModified to set
	 */
	public void setUserModified(short iUserModified) {
		this.mUserModified = iUserModified;
	}	
	
}
