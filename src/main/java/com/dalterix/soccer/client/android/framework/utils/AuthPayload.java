/*
 * Parses one purchase's JSON into fields once, at construction, and keeps the raw JSON text and
 * its signature so that they can later be checked against exactly the text the store signed.
 * Missing keys don't fail: the opt calls leave empty strings or zero.
 */
package com.dalterix.soccer.client.android.framework.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: the signed purchase data and its signature.
 */
public class AuthPayload {
	String itemType;
	String orderId;
	String packageName;
	String sku;
	long purchaseTime;
	int purchaseState;
	String developerPayload;
	String token;
	String originalJson;
	String signature;

	public AuthPayload(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		this.itemType = itemType;
		this.originalJson = jsonPurchaseInfo;
		// Only text that isn't a JSON object throws here, and BillingHelper reports that as
		// HELPER_BAD_RESPONSE.
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		this.orderId = o.optString("orderId");
		this.packageName = o.optString("packageName");
		this.sku = o.optString("productId");
		this.purchaseTime = o.optLong("purchaseTime");
		this.purchaseState = o.optInt("purchaseState");
		this.developerPayload = o.optString("developerPayload");
		// Reads "token" first and falls back to "purchaseToken". With neither key the token is
		// empty, and consume then refuses the purchase with HELPER_MISSING_TOKEN.
		this.token = o.optString("token", o.optString("purchaseToken"));
		this.signature = signature;
	}

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSku() {
		return sku;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String toString() {
		return "AuthPayload(type:" + itemType + "):" + originalJson;
	}
}
