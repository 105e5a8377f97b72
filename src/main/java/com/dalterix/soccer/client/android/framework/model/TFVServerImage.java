/*
 * Builds an image holder from one JSON object. The name comes from key "iNm", and the bytes come
 * from the Base64 text under "iData", decoded once when present.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.util.Base64;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONObject;

public class TFVServerImage {
	private String mImageName;
	private byte[] mImageData;
	
	
	public static TFVServerImage newInstance(JSONObject iJsonObject){
		assert iJsonObject!=null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";
		
		TFVServerImage lReturnObject = new TFVServerImage();
		if(iJsonObject!=null){
			lReturnObject.setImageName(iJsonObject.optString("iNm"));
			
			String lStringDataImage = iJsonObject.optString("iData");
			// A missing or empty "iData" leaves the image data null rather than an empty array, so
			// readers of getImageData must handle null. Malformed Base64 makes Base64.decode throw
			// IllegalArgumentException.
			if(lStringDataImage!=null && !lStringDataImage.equals("")){
				byte[] dataImgByte = Base64.decode(iJsonObject.optString("iData"), Base64.DEFAULT);
				lReturnObject.setImageData(dataImgByte);
			}else{
				lReturnObject.setImageData(null);
			}
		}
		return lReturnObject;
	}

	public byte[] getImageData() {
		return mImageData;
	}

	public String getImageName() {
		return mImageName;
	}

	public void setImageData(byte[] iImageData) {
		this.mImageData = iImageData;
	}

	public void setImageName(String iImageName) {
		this.mImageName = iImageName;
	}	
}
