/*
 * Holds the inventory as two maps keyed by SKU, one for purchases and one for SKU details; only
 * code in this package can create and fill it.
 */
package com.dalterix.soccer.client.android.framework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The inventory: the verified purchases the user owns and the details of their SKUs.
 */
public class PurchaseManager {
	Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
	Map<String, AuthPayload> purchaseMap = new HashMap<String, AuthPayload>();

	PurchaseManager() {
	}

	/** Returns the purchase of the given SKU, or null if the user doesn't own it. */
	public AuthPayload getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	void addPurchase(AuthPayload purchase) {
		// One purchase per SKU: a later one with the same SKU replaces the earlier one.
		purchaseMap.put(purchase.getSku(), purchase);
	}

	void addSkuDetails(SkuDetails details) {
		skuMap.put(details.getProductId(), details);
	}

	void erasePurchase(String sku) {
		purchaseMap.remove(sku);
	}
}
