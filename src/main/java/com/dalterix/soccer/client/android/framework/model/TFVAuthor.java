/*
 * Holds one exercise author and builds it from server JSON. getObjectList walks an array and
 * passes each element to newInstance. newInstance maps every JSON key to a same-named private
 * field through reflection and converts the value by the field's type: int, String or short. The
 * setters let other code fill the same fields directly.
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
 * Exercise author row read from server JSON by reflection or from the local database.
 */
public class TFVAuthor implements Serializable{

	private static final long serialVersionUID = 5093327711840246183L;

	private int mRowId;
	private String mName;
	private short mIsDefault;
	private String mLastChangeDate;


	/**
	 * Builds one TFVAuthor per array element in order; a non-object element throws JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		// The assert runs only when assertions are enabled; otherwise a null list fails at
		// length() with a NullPointerException.
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lList = new ArrayList<Object>();
		for (int i=0; i<iJsonList.length(); i++){
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lList.add(TFVAuthor.newInstance(lJObj));
		}
		return lList;
	}
	
	
	
	/**
	 * JSON key "xyz" fills field "mXyz"; unknown keys are ignored and missing ones leave Java
	 * defaults.
	 */
	public static TFVAuthor newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVAuthor lReturnObject = new TFVAuthor();
		if(iJsonObject!=null){
			Iterator<String> jSonFiledNames = iJsonObject.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				// Keys must not be empty, because substring(0, 1) on an empty key throws
				// StringIndexOutOfBoundsException.
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				// Example: the key "lastChangeDate" becomes "mLastChangeDate", and "rowId" becomes
				// "mRowId".
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// getDeclaredField looks only at this class's own fields and throws
					// NoSuchFieldException when there is no match, which the empty catch turns
					// into a skip. The private field can be written without setAccessible because
					// the calling class is the declaring class.
					field = TFVAuthor.class.getDeclaredField( lFieldName );
					
					// The field's type picks the conversion; a field of any other type is left
					// untouched.
					if(field.getType().equals(Integer.TYPE)){
						field.setInt(lReturnObject, iJsonObject.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							field.set(lReturnObject, iJsonObject.optString(lKey));
						}else{
							if(field.getType().equals(Short.TYPE)){
								// An empty value becomes 0; any other text must parse as a short.
								// For example, "1" gives 1, while "abc" or "40000" throws
								// NumberFormatException to the caller.
								Short lVal = Short.parseShort((!(iJsonObject.optString(lKey).equals(""))?iJsonObject.optString(lKey):"0")) ; 
								field.setShort(lReturnObject, lVal);
							}
						}
					}
				} catch (NoSuchFieldException e) {
				}
			}
		}
		return lReturnObject;
	}



	/**
	 * @return the mRowId
	 */
	public int getRowId() {
		return mRowId;
	}



	/**
	 * @param iRowId the mRowId to set
	 */
	public void setRowId(int iRowId) {
		this.mRowId = iRowId;
	}


	/**
	 * @return the mName
	 */
	public String getName() {
		return mName;
	}



	/**
	 * @param iName the mName to set
	 */
	public void setName(String iName) {
		this.mName = iName;
	}


	/**
	 * @return the mIsDefault
	 */
	public short getIsDefault() {
		return mIsDefault;
	}



	/**
	 * @param iIsDefault the mIsDefault to set
	 */
	public void setIsDefault(short iIsDefault) {
		this.mIsDefault = iIsDefault;
	}


	/**
	 * @return the mLastChangeDate
	 */
	public String getLastChangeDate() {
		return mLastChangeDate;
	}



	/**
	 * @param iLastChangeDate the mLastChangeDate to set
	 */
	public void setLastChangeDate(String iLastChangeDate) {
		this.mLastChangeDate = iLastChangeDate;
	}

}
