/*
 * Copies a JSON reply into two string fields and a byte field. Each value is read from a key
 * spelled exactly like the field name without its "m" prefix, such as "InAppPurchageProductID".
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONObject;

public class TFVVerifyRecipeResponse {
	private String mInAppPurchageProductLanguageCode;
	private String mInAppPurchageProductID;
	private byte mInAppPurchageValidRecipValue;
	
	
	/**
	 * With assertions off, a null argument yields an object whose strings are null and whose byte
	 * is 0. A non-null object with missing keys gives empty strings instead.
	 */
	public static TFVVerifyRecipeResponse newInstance(JSONObject iJsonObject){
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVVerifyRecipeResponse lReturnObject = new TFVVerifyRecipeResponse();
		if(iJsonObject!=null){
			JSONObject jObjToRead = iJsonObject;
					
			lReturnObject.setInAppPurchageProductLanguageCode(jObjToRead.optString("InAppPurchageProductLanguageCode"));
			lReturnObject.setInAppPurchageProductID(jObjToRead.optString("InAppPurchageProductID"));
			// A missing or empty value becomes 0 and "1" gives 1. Non-numeric text or a number
			// outside -128..127 throws NumberFormatException, which escapes because nothing here
			// catches it.
			lReturnObject.setInAppPurchageValidRecipValue(Byte.parseByte((!(jObjToRead.optString("InAppPurchageValidRecipValue").equals(""))?jObjToRead.optString("InAppPurchageValidRecipValue"):"0")));
			
			return lReturnObject;
		}
		return lReturnObject;
	}


	/**
	 * @return the mInAppPurchageProductID
	 */
	public String getInAppPurchageProductID() {
		return mInAppPurchageProductID;
	}


	/**
	 * @return the mInAppPurchageProductLanguageCode
	 */
	public String getInAppPurchageProductLanguageCode() {
		return mInAppPurchageProductLanguageCode;
	}


	/**
	 * @return the mInAppPurchageValidRecipValue
	 */
	public byte getInAppPurchageValidRecipValue() {
		return mInAppPurchageValidRecipValue;
	}


	/**
	 * @param iInAppPurchageProductID the mInAppPurchageProductID to set
	 */
	public void setInAppPurchageProductID(String iInAppPurchageProductID) {
		this.mInAppPurchageProductID = iInAppPurchageProductID;
	}


	/**
	 * @param iInAppPurchageProductLanguageCode the mInAppPurchageProductLanguageCode to set
	 */
	public void setInAppPurchageProductLanguageCode(
			String iInAppPurchageProductLanguageCode) {
		this.mInAppPurchageProductLanguageCode = iInAppPurchageProductLanguageCode;
	}


	/**
	 * @param iInAppPurchageValidRecipValue the mInAppPurchageValidRecipValue to set
	 */
	public void setInAppPurchageValidRecipValue(byte iInAppPurchageValidRecipValue) {
		this.mInAppPurchageValidRecipValue = iInAppPurchageValidRecipValue;
	}	
	
}
