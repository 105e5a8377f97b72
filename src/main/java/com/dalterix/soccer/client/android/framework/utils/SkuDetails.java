/*
 * Parses a product JSON string into fields and keeps the raw text for toString(). Missing keys
 * become empty strings through optString, and malformed JSON makes the constructor throw
 * JSONException.
 */
package com.dalterix.soccer.client.android.framework.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulates SKU details parsed from a JSON string.
 */
public class SkuDetails {
	/**
	 * Taken from the caller, not from the JSON.
	 */
	String itemType;
	String productId;
	String type;
	String price;
	String title;
	String description;
	String json;
	
	public SkuDetails(String itemType, String json) throws JSONException {
		this.itemType = itemType;
		this.json = json;
		JSONObject o = new JSONObject(json);
		this.productId = o.optString("productId");
		this.type = o.optString("type");
		this.price = o.optString("price");
		this.title = o.optString("title");
		this.description = o.optString("description");
	}
	
	public String getProductId() {
		return productId;
	}
	
	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
