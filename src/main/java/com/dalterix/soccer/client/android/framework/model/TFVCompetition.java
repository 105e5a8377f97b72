/*
 * Holds one competition and builds it from server JSON. getObjectList walks an array in order and
 * passes each element to newInstance. newInstance turns every key into a field name ("x" to "mX")
 * and writes the value through reflection, converting it by the field's type: int, String or
 * short. Keys with no matching field are skipped, and the setters let other code fill the same
 * fields.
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
 * Competition row read from server JSON by reflection (key "rowId" fills mRowId) or from the local
 * database; the part times are minutes per half and per extra-time half.
 */
public class TFVCompetition implements Serializable{

	private static final long serialVersionUID = -2841650932575121702L;

	private int mRowId;
	private String mCompetitionName;
	private String mCompetitionDescription;
	private String mDateStart;
	private String mDateEnd;
	private String mImagePath;
	private short mIsDefault;
	/**
	 * Comes through optInt, which accepts a JSON number or a numeric string and gives 0 for text
	 * that is not a number.
	 */
	private int mCompetitionRegularPartTime;
	private int mCompetitionExtensionPartTime;
	private String mLastChangeDate;


	/**
	 * Builds one TFVCompetition per array element in order; a non-object element throws JSONException.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		// The assert runs only when assertions are enabled; with them off, a null list throws a
		// NullPointerException at length().
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lList = new ArrayList<Object>();
		for (int i=0; i<iJsonList.length(); i++){
			// getJSONObject throws JSONException for an element that is not an object, so one bad
			// element means no list is returned at all.
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lList.add(TFVCompetition.newInstance(lJObj));
		}
		return lList;
	}
	
	
	
	/**
	 * JSON key "xyz" fills field "mXyz"; unknown keys are ignored and missing ones leave Java
	 * defaults.
	 */
	public static TFVCompetition newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVCompetition lReturnObject = new TFVCompetition();
		// With assertions off, a null object skips this block and gives a competition with every
		// field at its default value.
		if(iJsonObject!=null){
			Iterator<String> jSonFiledNames = iJsonObject.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				// Example: "competitionRegularPartTime" becomes "mCompetitionRegularPartTime". An
				// empty key would throw StringIndexOutOfBoundsException at substring(0, 1).
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// Only fields declared in this class are found; a miss throws
					// NoSuchFieldException into the empty catch. Setting the private field works
					// without setAccessible because the calling class is the declaring class.
					field = TFVCompetition.class.getDeclaredField( lFieldName );
					
					// For the int fields, "90" and 90 both give 90, and text that is not a number
					// gives 0.
					if(field.getType().equals(Integer.TYPE)){
						field.setInt(lReturnObject, iJsonObject.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							// Dates and paths are stored as the text the server sent, without any
							// parsing.
							field.set(lReturnObject, iJsonObject.optString(lKey));
						}else{
							if(field.getType().equals(Short.TYPE)){
								// For example, isDefault "1" gives 1 and "" gives 0, while "yes"
								// throws NumberFormatException to the caller.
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
	public int getRowID() {
		// The accessor pair is spelled RowID, but the field and the JSON key use rowId. Reflection
		// goes by the field name, so parsing is not affected.
		return mRowId;
	}



	/**
	 * @param iRowId the mRowId to set
	 */
	public void setRowID(int iRowId) {
		this.mRowId = iRowId;
	}


	/**
	 * @return the mCompetitionName
	 */
	public String getCompetitionName() {
		return mCompetitionName;
	}



	/**
	 * @param iCompetitionName the mCompetitionName to set
	 */
	public void setCompetitionName(String iCompetitionName) {
		this.mCompetitionName = iCompetitionName;
	}


	/**
	 * @return the mCompetitionDescription
	 */
	public String getCompetitionDescription() {
		return mCompetitionDescription;
	}



	/**
	 * @param iCompetitionDescription the mCompetitionDescription to set
	 */
	public void setCompetitionDescription(String iCompetitionDescription) {
		this.mCompetitionDescription = iCompetitionDescription;
	}


	/**
	 * @return the mDateStart
	 */
	public String getDateStart() {
		return mDateStart;
	}



	/**
	 * @param iDateStart the mDateStart to set
	 */
	public void setDateStart(String iDateStart) {
		this.mDateStart = iDateStart;
	}


	/**
	 * @return the mDateEnd
	 */
	public String getDateEnd() {
		return mDateEnd;
	}



	/**
	 * @param iDateEnd the mDateEnd to set
	 */
	public void setDateEnd(String iDateEnd) {
		this.mDateEnd = iDateEnd;
	}


	/**
	 * @return the mImagePath
	 */
	public String getImagePath() {
		return mImagePath;
	}



	/**
	 * @param iImagePath the mImagePath to set
	 */
	public void setImagePath(String iImagePath) {
		this.mImagePath = iImagePath;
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
	 * @return the mCompetitionRegularPartTime
	 */
	public int getCompetitionRegularPartTime() {
		return mCompetitionRegularPartTime;
	}



	/**
	 * @param iCompetitionRegularPartTime the mCompetitionRegularPartTime to set
	 */
	public void setCompetitionRegularPartTime(int iCompetitionRegularPartTime) {
		this.mCompetitionRegularPartTime = iCompetitionRegularPartTime;
	}


	/**
	 * @return the mCompetitionExtensionPartTime
	 */
	public int getCompetitionExtensionPartTime() {
		return mCompetitionExtensionPartTime;
	}



	/**
	 * @param iCompetitionExtensionPartTime the mCompetitionExtensionPartTime to set
	 */
	public void setCompetitionExtensionPartTime(int iCompetitionExtensionPartTime) {
		this.mCompetitionExtensionPartTime = iCompetitionExtensionPartTime;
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
