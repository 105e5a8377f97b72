/*
 * Holds one exercise category and offers two kinds of builder. The static database helpers open an
 * adapter on the named SQLite database to read an exercise's sub-category links. getObjectList and
 * newInstance build categories from server JSON, mapping each key to a same-named private field by
 * reflection and converting the value by the field's type. The setters let other code fill the
 * fields directly.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVCategoryDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseSubCategoryAssocDbAdapter;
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
 * Exercise category row read from server JSON by reflection or from the local database; the
 * colour is an "r,g,b" string.
 */
public class TFVCategory implements Serializable{

	private static final long serialVersionUID = 3370912245905126524L;

	private int mRowId;
	private String mName;
	private String mCatDescription;
	private String mColor;
	private String mLanguageCode;
	private short mUserModified;
	private String mLastChangeDate;


	/**
	 * The exercise's sub-category associations, with the sub-category name, colour and category.
	 */
	public static ArrayList<TFVExerciseSubCategoryAssoc> getAllExerciseSubCategoriesAssoc(Context iContext,String iSqlLiteDBName,int iExerciseId){
		// A new adapter is created on every call; the join and the filtering happen inside the
		// adapter.
		TFVCategoryDbAdapter lTFVCategoryDbAdapter = new TFVCategoryDbAdapter(iContext,iSqlLiteDBName);
		return lTFVCategoryDbAdapter.getAllExerciseSubCategoriesAssoc(iExerciseId);
	}
	
	
	
	/**
	 * Ids of the sub-categories the exercise is associated with; empty when it has none.
	 */
	public static ArrayList<Integer> getAllSubCategoriesIdsAssocToExercice(Context iContext,String iSqlLiteDBName,int iExerciseId){
		TFVExerciseSubCategoryAssocDbAdapter lAssocDbAdapter = new TFVExerciseSubCategoryAssocDbAdapter(iContext,iSqlLiteDBName);
		// Formatting with Locale.US keeps the digits ASCII whatever the device locale is, and
		// because %d takes only an int, nothing but a number enters the condition.
		ArrayList<TFVExerciseSubCategoryAssoc> lAssocs = lAssocDbAdapter.selectWhere(String.format(Locale.US, "exerciseID = %d", iExerciseId));
		ArrayList<Integer> lIds = new ArrayList<Integer>();
		// A null result from the adapter is treated as no rows, so the method returns an empty
		// list.
		if(lAssocs!=null){
			for (TFVExerciseSubCategoryAssoc lAssoc : lAssocs){
				lIds.add(lAssoc.getSubCategoryID());
			}
		}
		return lIds;
	}
	
	
	
	/**
	 * Builds one TFVCategory per array element in order; a non-object element throws JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		// The assert runs only when assertions are enabled; with them off, a null list throws a
		// NullPointerException at length().
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lList = new ArrayList<Object>();
		// The output list follows the array order. An element that is not an object makes
		// getJSONObject throw JSONException, and no partial list is returned.
		for (int i=0; i<iJsonList.length(); i++){
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lList.add(TFVCategory.newInstance(lJObj));
		}
		return lList;
	}
	
	
	
	/**
	 * JSON key "xyz" fills field "mXyz"; unknown keys are ignored and missing ones leave Java
	 * defaults.
	 */
	public static TFVCategory newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVCategory lReturnObject = new TFVCategory();
		// With assertions off, a null object skips this block and gives a category with every
		// field at its default value.
		if(iJsonObject!=null){
			Iterator<String> jSonFiledNames = iJsonObject.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				// Example: "catDescription" becomes "mCatDescription". An empty key would make
				// substring(0, 1) throw StringIndexOutOfBoundsException.
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// getDeclaredField searches only this class. A key with no matching field
					// throws NoSuchFieldException, which the empty catch below swallows. Writing
					// the private field needs no setAccessible because the calling class is the
					// declaring class.
					field = TFVCategory.class.getDeclaredField( lFieldName );
					
					// optInt accepts numbers and numeric strings, so "12" gives 12, while text
					// that is not a number gives 0.
					if(field.getType().equals(Integer.TYPE)){
						field.setInt(lReturnObject, iJsonObject.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							// optString turns any value into text, so a colour or date sent as a
							// number is still stored as a string.
							field.set(lReturnObject, iJsonObject.optString(lKey));
						}else{
							if(field.getType().equals(Short.TYPE)){
								// An empty value becomes 0; other text must parse as a short. For
								// example, "1" gives 1, but "x" or "70000" throws
								// NumberFormatException out of newInstance.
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
	 * @return the mCatDescription
	 */
	public String getCatDescription() {
		return mCatDescription;
	}



	/**
	 * @param iCatDescription the mCatDescription to set
	 */
	public void setCatDescription(String iCatDescription) {
		this.mCatDescription = iCatDescription;
	}


	/**
	 * @return the mColor
	 */
	public String getColor() {
		return mColor;
	}



	/**
	 * @param iColor the mColor to set
	 */
	public void setColor(String iColor) {
		this.mColor = iColor;
	}


	/**
	 * @return the mLanguageCode
	 */
	public String getLanguageCode() {
		return mLanguageCode;
	}



	/**
	 * @param iLanguageCode the mLanguageCode to set
	 */
	public void setLanguageCode(String iLanguageCode) {
		this.mLanguageCode = iLanguageCode;
	}


	/**
	 * @return the mUserModified
	 */
	public short getUserModified() {
		return mUserModified;
	}



	/**
	 * @param iUserModified the mUserModified to set
	 */
	public void setUserModified(short iUserModified) {
		this.mUserModified = iUserModified;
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
