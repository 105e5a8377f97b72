package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;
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
 * Season row read from the server JSON or the local database; fields are filled by name through
 * reflection in newInstance, so renaming a field changes which JSON key fills it.
 */
public class TFVSeason implements Serializable{

	/**
	 * Part of the serialized form; changing the fields without updating this breaks reading
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = -4260865221808598839L;

	private int mRowId;
	private String mSeasonGuid;
	private String mName;
	private short mIsDefault;
	private String mDateStart;
	private String mDateEnd;
	private String mTeamLogo;
	private String mTeamName;
	private String mSeasonDescription;
	private String mLastChangeDate;
	private short mDeleted;
	/**
	 * Filled from JSON key "externalPretyPrintName"; the misspelling must match the key exactly or
	 * the value is silently dropped.
	 */
	private String mExternalPretyPrintName;
	
	
	/**
	 * Each static helper opens its own adapter for the given database name; nothing here keeps or
	 * reuses the adapter between calls.
	 */
	public static int defaultSeasonId(Context iContext,String iSqlLiteDBName){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		return lTFVSeasonDbAdapter.getDefaultID();
	}
	
	
	
	public static TFVSeason getDefaultSeason(Context iContext,String iSqlLiteDBName){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		return lTFVSeasonDbAdapter.getDefault();
	}
	
	
	
	public static int getFirstSeasonOfTable(Context iContext,String iSqlLiteDBName){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		return lTFVSeasonDbAdapter.getFirstSeasonOfTable();
	}
	
	
	
	public static String getImagePathBySeasonId(Context iContext,String iSqlLiteDBName,int iSeasonId){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		return lTFVSeasonDbAdapter.getImagePathBySeasonId(iSeasonId);
	}
	
	
	
	public static String getImagePathForDefaultSeason(Context iContext,String iSqlLiteDBName){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		return lTFVSeasonDbAdapter.getImagePathForDefaultSeason();
	}
	
	
	
	/**
	 * Converts every element of the array in order; a non-object element makes getJSONObject throw
	 * JSONException and no partial list is returned.
	 */
	public static ArrayList<Object> getObjectList(JSONArray iJsonList) throws IllegalAccessException,JSONException{
		assert iJsonList!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSONLIST NULL \n########";
		
		ArrayList<Object> lSeasonList = new ArrayList<Object>();
		for (int i=0; i<iJsonList.length(); i++){
			JSONObject lJObj = iJsonList.getJSONObject(i);
			lSeasonList.add(TFVSeason.newInstance(lJObj));
		}
		return lSeasonList;
	}
	
	
	
	/**
	 * Unknown keys are ignored and missing keys leave the field at its Java default (0 or null),
	 * so a partial JSON object still yields an instance.
	 */
	public static TFVSeason newInstance(JSONObject iJsonObject) throws IllegalAccessException{
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVSeason lReturnObject = new TFVSeason();
		if(iJsonObject!=null){
			JSONObject jObjToRead = iJsonObject;
					
			Iterator<String> jSonFiledNames = jObjToRead.keys();
			
			while(jSonFiledNames.hasNext()){
				String lKey = jSonFiledNames.next();
				
				// An empty key would make substring(0, 1) throw StringIndexOutOfBoundsException,
				// so every key must have at least one character.
				String lfirstletter = lKey.substring(0, 1).toUpperCase(Locale.US);
				String restLetters = lKey.substring(1, lKey.length());
				
				Class<TFVSeason> myTypeClass = TFVSeason.class;
				
				// JSON key "xyz" maps to member field "mXyz"
				String lFieldName = "m" + lfirstletter + restLetters ;
				Field field;
				try {
					// Only fields declared on this class are found; a key with no matching field
					// lands in the empty catch and is skipped.
					field = myTypeClass.getDeclaredField( lFieldName );
					
					// Fields of any type other than int, String or short are never set, even if
					// the key matches.
					if(field.getType().equals(Integer.TYPE)){
						// optInt yields 0 when the value is absent or not numeric.
						field.setInt(lReturnObject, jObjToRead.optInt(lKey));
					}else{
						if(field.getType().equals(String.class)){
							field.set(lReturnObject, jObjToRead.optString(lKey));
						}else{
							if(field.getType().equals(Short.TYPE)){
								// An empty string or JSON null becomes 0, but text such as "abc" or a number
								// outside -32768..32767 throws NumberFormatException, which is not
								// caught here.
								Short lVal = Short.parseShort(((!jObjToRead.isNull(lKey) && !(jObjToRead.optString(lKey).equals("")))?jObjToRead.optString(lKey):"0")) ; 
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
	 * The adapter decides how any previous default season is treated; this only forwards the row
	 * id.
	 */
	public static void setAsDefaultSeason(Context iContext,String iSqlLiteDBName,int iRowID){
		TFVSeasonDbAdapter lTFVSeasonDbAdapter = new TFVSeasonDbAdapter(iContext,iSqlLiteDBName);
		lTFVSeasonDbAdapter.setAsDefaultSeason(iRowID);
	}
	
	
	
	

	/**
	 * @return the mDateEnd
	 */
	public String getDateEnd() {
		return mDateEnd;
	}

	/**
	 * @return the mDateStart
	 */
	public String getDateStart() {
		return mDateStart;
	}

	/**
	 * @return the mDeleted
	 */
	public short getDeleted() {
		return mDeleted;
	}

	/**
	 * @return the mExternalPretyPrintName
	 */
	public String getExternalPretyPrintName() {
		return mExternalPretyPrintName;
	}

	/**
	 * @return the mIsDefault
	 */
	public short getIsDefault() {
		return mIsDefault;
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
	 * @return the mSeasonDescription
	 */
	public String getSeasonDescription() {
		return mSeasonDescription;
	}

	/**
	 * @return the mSeasonGuid
	 */
	public String getSeasonGuid() {
		return mSeasonGuid;
	}

	/**
	 * @return the mTeamLogo
	 */
	public String getTeamLogo() {
		return mTeamLogo;
	}

	/**
	 * @return the mTeamName
	 */
	public String getTeamName() {
		return mTeamName;
	}

	/**
	 * @param iDateEnd the mDateEnd to set
	 */
	public void setDateEnd(String iDateEnd) {
		this.mDateEnd = iDateEnd;
	}

	/**
	 * @param iDateStart the mDateStart to set
	 */
	public void setDateStart(String iDateStart) {
		this.mDateStart = iDateStart;
	}

	/**
	 * @param iDeleted the mDeleted to set
	 */
	public void setDeleted(short iDeleted) {
		this.mDeleted = iDeleted;
	}

	/**
	 * @param iExternalPretyPrintName the mExternalPretyPrintName to set
	 */
	public void setExternalPretyPrintName(String iExternalPretyPrintName) {
		this.mExternalPretyPrintName = iExternalPretyPrintName;
	}

	/**
	 * @param iIsDefault the mIsDefault to set
	 */
	public void setIsDefault(short iIsDefault) {
		this.mIsDefault = iIsDefault;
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
	 * @param iSeasonDescription the mSeasonDescription to set
	 */
	public void setSeasonDescription(String iSeasonDescription) {
		this.mSeasonDescription = iSeasonDescription;
	}

	/**
	 * @param iSeasonGuid the mSeasonGuid to set
	 */
	public void setSeasonGuid(String iSeasonGuid) {
		this.mSeasonGuid = iSeasonGuid;
	}

	/**
	 * @param iTeamLogo the mTeamLogo to set
	 */
	public void setTeamLogo(String iTeamLogo) {
		this.mTeamLogo = iTeamLogo;
	}

	/**
	 * @param iTeamName the mTeamName to set
	 */
	public void setTeamName(String iTeamName) {
		this.mTeamName = iTeamName;
	}
	
}
