/*
 * STAND-IN for the store's in-app billing service, which can't be had here. It answers UNPAID: no
 * purchases are owned and a purchase does not complete (the item is unavailable). Only a test's own
 * call to answerPaid(...) makes it answer paid, with the purchase data and signature the test gives;
 * answerUnpaid() puts it back. The app's BillingHelper still checks the signature with its own key,
 * so a purchase signed with any other key doesn't count.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BillingServiceStandIn implements IInAppBillingService {

	static final int RESULT_OK = 0;
	static final int RESULT_ITEM_UNAVAILABLE = 4;
	static final int RESULT_ITEM_NOT_OWNED = 8;
	// PendingIntent.FLAG_IMMUTABLE (API 23), by value so that it builds against API 19
	static final int FLAG_IMMUTABLE = 0x04000000;

	private static final BillingServiceStandIn instance = new BillingServiceStandIn();

	// Set only by a test: the purchase the store reports as paid, its signature, and the context the
	// buy intent is made with
	private static String paidPurchaseData;
	private static String paidSignature;
	private static Context paidContext;

	public static BillingServiceStandIn getInstance() {
		return instance;
	}

	/**
	 * For tests only: the store answers paid. The purchase data is the store's purchase JSON
	 * (productId, orderId, purchaseToken, developerPayload, ...) and the signature is its Base64
	 * SHA1withRSA signature.
	 */
	public static synchronized void answerPaid(Context context, String purchaseData, String signature) {
		paidContext = context.getApplicationContext();
		paidPurchaseData = purchaseData;
		paidSignature = signature;
	}

	/** Back to the default: no purchases, and a purchase does not complete. */
	public static synchronized void answerUnpaid() {
		paidContext = null;
		paidPurchaseData = null;
		paidSignature = null;
	}

	/**
	 * For tests only: the data the store's purchase screen returns to onActivityResult, or null when
	 * the stand-in answers unpaid.
	 */
	public static synchronized Intent purchaseResult() {
		if (paidPurchaseData == null) return null;
		Intent data = new Intent();
		data.putExtra("RESPONSE_CODE", RESULT_OK);
		data.putExtra("INAPP_PURCHASE_DATA", paidPurchaseData);
		data.putExtra("INAPP_DATA_SIGNATURE", paidSignature);
		return data;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		// The stand-in has no catalogue
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", RESULT_OK);
		result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
		return result;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle result = new Bundle();
		if (paidPurchaseData == null || !sku.equals(skuOf(paidPurchaseData))) {
			result.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
			return result;
		}
		result.putInt("RESPONSE_CODE", RESULT_OK);
		// The buy intent wraps an empty Intent rather than the store's purchase screen, so the
		// purchase result does not come from a screen of the store as it does with the real
		// service.
		result.putParcelable("BUY_INTENT", PendingIntent.getActivity(paidContext, 0, new Intent(), FLAG_IMMUTABLE));
		return result;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		if (paidPurchaseData != null && "inapp".equals(type)) {
			skus.add(skuOf(paidPurchaseData));
			data.add(paidPurchaseData);
			signatures.add(paidSignature);
		}
		// The continuation token is ignored and INAPP_CONTINUATION_TOKEN is never set, unlike the
		// store service, which pages a long purchase list with it; here there is at most one
		// purchase.
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", RESULT_OK);
		result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return result;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		if (paidPurchaseData == null || purchaseToken == null || !purchaseToken.equals(field(paidPurchaseData, "purchaseToken"))) {
			return RESULT_ITEM_NOT_OWNED;
		}
		// A consumed purchase is no longer owned
		answerUnpaid();
		return RESULT_OK;
	}

	static String skuOf(String purchaseData) {
		return field(purchaseData, "productId");
	}

	static String field(String purchaseData, String name) {
		try {
			return new JSONObject(purchaseData).optString(name);
		} catch (JSONException e) {
			return "";
		}
	}
}
