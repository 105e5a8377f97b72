/*
 * Fills a serializable bean from a JSON object, and here the bean holds only a title string.
 * fromJson walks every key, turns it into a declared field name, and sets that field by
 * reflection. It converts the value according to the field's type (int, String, float, double or
 * short). getTitle then returns what was filled.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

@SuppressWarnings("serial")
public class JsonBean implements Serializable {

	private String mTitle;

	// Fills fields named "m" + capitalized JSON key by reflection
	public static JsonBean fromJson(JSONObject pJson) throws IllegalAccessException {
		
		// The assert fires only when assertions are enabled; otherwise a null object skips the
		// loop and an empty bean is returned.
		assert (pJson != null) : "\n########\n# FAIL in "+CommonUtils.callerLocation()+".\n# JSON NULL \n########";
		
		JsonBean lResponse = new JsonBean();

		if (pJson != null ) {
			
			Iterator<String> i = pJson.keys();
			
			while(i.hasNext()){

				String property = i.next();
				// A key such as "title" gives "T" and "itle", so the target is mTitle; an empty
				// key makes substring(0,1) throw StringIndexOutOfBoundsException.
				String farstLetterUpperCase = property.substring(0,1).toUpperCase(Locale.US);
				String restOfThePropertyName = property.substring(1,property.length());
				String fullPropertyName = "m"+farstLetterUpperCase+restOfThePropertyName;
				Class<JsonBean> clazz = JsonBean.class;
				
				try{
					
					// A key with no matching field throws NoSuchFieldException, which the empty
					// catch below swallows, so that key is skipped.
					Field field = clazz.getDeclaredField(fullPropertyName);
					
					if(field.getType().equals(int.class)) {
						
						field.setInt(lResponse, pJson.optInt(property));
						
					} else if (field.getType().equals(String.class)) {
						
						field.set(lResponse, pJson.optString(property));
						
					} else if (field.getType().equals(float.class)) {
						
						// Float, double and short fields read the value as text, and empty text
						// becomes "0"; non-numeric text throws NumberFormatException out of
						// fromJson.
						field.setFloat(lResponse, Float.parseFloat(!pJson.optString(property).equals("")?pJson.optString(property):"0"));
					
					} else if (field.getType().equals(double.class)) {
						
						field.setDouble(lResponse, Double.parseDouble(!pJson.optString(property).equals("")?pJson.optString(property):"0"));
					
					} else if (field.getType().equals(short.class)) {
						
						field.setShort(lResponse, Short.parseShort(!pJson.optString(property).equals("")?pJson.optString(property):"0"));
					
					}
					
				}catch (NoSuchFieldException e) {
					
				}
			}
		}
		
		return lResponse;
	}


	public String getTitle() {
		return mTitle;
	}
}
