/*
 * Drives a session against the store's billing service. startSetup binds, and onServiceConnected
 * checks v3 support and sets setupDone. Only after that do queryInventoryAsync, launchPurchaseFlow
 * and consumeAsync do any work; before it they answer HELPER_NOT_SET_UP at once. Inventory queries
 * and consumes each run on a new thread and post their result back to the main looper through the
 * same Runnable. A purchase is split between launchPurchaseFlow, which stores the request code and
 * listener, and handleActivityResult, which the owning activity must call with its result; dispose
 * clears all of it.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service (version 3): sets it up, queries the owned
 * purchases, launches a purchase, handles its activity result, consumes and disposes. Every
 * purchase is checked against the signature made with the store's key (the Base64 public key given
 * to the constructor); a purchase that can't be verified doesn't count.
 */
public class BillingHelper implements ServiceConnection {
	static final String TAG = "BillingHelper";

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	// The helper's own result codes
	public static final int HELPER_REMOTE_EXCEPTION = -1001;
	public static final int HELPER_BAD_RESPONSE = -1002;
	public static final int HELPER_VERIFICATION_FAILED = -1003;
	public static final int HELPER_SEND_INTENT_FAILED = -1004;
	public static final int HELPER_USER_CANCELLED = -1005;
	public static final int HELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
	public static final int HELPER_MISSING_TOKEN = -1007;
	public static final int HELPER_NOT_SET_UP = -1008;

	static final int API_VERSION = 3;
	static final String ITEM_TYPE_INAPP = "inapp";

	Context context;
	String publicKey;
	boolean debugLog = false;
	/**
	 * True only after the service confirmed v3 support; every public operation checks it first,
	 * and dispose resets it.
	 */
	boolean setupDone = false;
	/**
	 * Once set it stays set: onServiceConnected ignores later connections and the background tasks
	 * stop posting results.
	 */
	boolean disposed = false;
	boolean bound = false;
	/**
	 * Null until connected and again after a disconnect or dispose; a worker thread calling it
	 * then gets a NullPointerException, which the tasks catch as a RuntimeException.
	 */
	IInAppBillingService service;
	OnSetupFinishedListener setupListener;
	/**
	 * Bound to the main looper, so tasks running on worker threads deliver their listener calls on
	 * the main thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	// The purchase flow waiting for its activity result
	int requestCode;
	/**
	 * Cleared before it is called, so a result is delivered at most once and a second result with
	 * the same code returns false.
	 */
	OnPurchaseFinishedListener purchaseListener;

	public BillingHelper(Context ctx, String base64PublicKey) {
		context = ctx.getApplicationContext();
		publicKey = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	/** Binds to the store's billing service; the listener hears whether billing is available. */
	public void startSetup(OnSetupFinishedListener listener) {
		// Stored before binding because onServiceConnected reads it when the connection arrives.
		setupListener = listener;
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		try {
			// bindService returns false when no service matches; a SecurityException also leaves
			// bound false, so both end in the same failure below.
			bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			Log.w(TAG, "Binding to the billing service refused", e);
		}
		if (!bound) {
			setupListener = null;
			listener.onSetupFinished(new ErrorDetails(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// After dispose a connection is ignored, so no listener runs on a disposed helper.
		if (disposed) return;
		logDebug("Billing service connected.");
		service = IInAppBillingService.Stub.asInterface(binder);
		// A reconnection only renews the service
		OnSetupFinishedListener listener = setupListener;
		setupListener = null;
		if (listener == null) return;
		int response;
		try {
			// Asks whether API 3 supports "inapp" items for this app's package; any non-zero
			// answer becomes the result code and setupDone stays false.
			response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
		} catch (RemoteException e) {
			listener.onSetupFinished(new ErrorDetails(HELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
			return;
		}
		if (response != BILLING_RESPONSE_RESULT_OK) {
			listener.onSetupFinished(new ErrorDetails(response, "Error checking for billing v3 support."));
			return;
		}
		setupDone = true;
		listener.onSetupFinished(new ErrorDetails(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		logDebug("Billing service disconnected.");
		// setupDone is left as it is; a reconnection sets the service again without rerunning the
		// support check.
		service = null;
	}

	/** Queries the purchases the user owns, in the background; the listener hears on the main thread. */
	public void queryInventoryAsync(OnQueryInventoryFinishedListener listener) {
		if (!setupDone) {
			listener.onQueryInventoryFinished(new ErrorDetails(HELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		// Each call gets its own thread and InventoryQuery, and that same Runnable later carries
		// the result back to the main thread.
		new Thread(new InventoryQuery(this, listener)).start();
	}

	/**
	 * Runs on a worker thread. Returns every verified purchase across all result pages plus the
	 * details of their SKUs, and throws instead of returning a partial inventory when a page
	 * fails.
	 */
	PurchaseManager queryInventory() throws RemoteException, JSONException, AppException {
		PurchaseManager inventory = new PurchaseManager();
		String continueToken = null;
		do {
			Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continueToken);
			int response = getResponseCode(owned);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				throw new AppException(response, "Error refreshing inventory (querying owned items).");
			}
			ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// The two lists are paired by index, so lists of different sizes can't be matched and
			// the whole query fails.
			if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
				throw new AppException(HELPER_BAD_RESPONSE, "Bad response: missing purchase data.");
			}
			for (int i = 0; i < dataList.size(); i++) {
				if (verifyPurchase(publicKey, dataList.get(i), signatureList.get(i))) {
					// PurchaseManager keys purchases by SKU, so a later purchase of the same SKU
					// replaces an earlier one.
					inventory.addPurchase(new AuthPayload(ITEM_TYPE_INAPP, dataList.get(i), signatureList.get(i)));
				} else {
					// An unverified purchase doesn't count
					Log.w(TAG, "Purchase signature verification FAILED: " + dataList.get(i));
				}
			}
			// An empty or missing token ends the loop; for example, a first page with a token and
			// a second page without one make two getPurchases calls.
			continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
		} while (!TextUtils.isEmpty(continueToken));

		// Details of the owned SKUs
		ArrayList<String> skus = new ArrayList<String>(inventory.purchaseMap.keySet());
		if (!skus.isEmpty()) {
			Bundle query = new Bundle();
			query.putStringArrayList("ITEM_ID_LIST", skus);
			Bundle details = service.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, query);
			ArrayList<String> detailsList = details.getStringArrayList("DETAILS_LIST");
			// A failing details call is not an error: the inventory is still returned with its
			// purchases but without details.
			if (getResponseCode(details) == BILLING_RESPONSE_RESULT_OK && detailsList != null) {
				for (String json : detailsList) {
					inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
				}
			}
		}
		return inventory;
	}

	/**
	 * Asks the store for the purchase of the given SKU and starts its screen; the result comes back
	 * through {@link #handleActivityResult(int, int, Intent)}.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int reqCode, OnPurchaseFinishedListener listener, String extraData) {
		if (!setupDone) {
			listener.onPurchaseFinished(new ErrorDetails(HELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		try {
			logDebug("Constructing buy intent for " + sku);
			// extraData is passed as the developer payload argument of getBuyIntent.
			Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
			int response = getResponseCode(buyIntentBundle);
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			if (response != BILLING_RESPONSE_RESULT_OK || pendingIntent == null) {
				listener.onPurchaseFinished(new ErrorDetails(response, "Unable to buy item"), null);
				return;
			}
			// Stored before the screen starts, since handleActivityResult matches the result by
			// this code and needs the listener.
			requestCode = reqCode;
			purchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), reqCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			purchaseListener = null;
			listener.onPurchaseFinished(new ErrorDetails(HELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
		} catch (RemoteException e) {
			purchaseListener = null;
			listener.onPurchaseFinished(new ErrorDetails(HELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
		}
	}

	/** Handles the result of the purchase screen; returns false when it isn't the purchase's result. */
	public boolean handleActivityResult(int reqCode, int resultCode, Intent data) {
		// Another request code, or no waiting flow, is left to the caller: false means the
		// activity should handle the result itself.
		if (reqCode != requestCode || purchaseListener == null) return false;
		OnPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (data == null) {
			listener.onPurchaseFinished(new ErrorDetails(HELPER_BAD_RESPONSE, "Null data in purchase result."), null);
			return true;
		}
		int response = getResponseCode(data.getExtras());
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		// Only both OK means a purchase. Otherwise an activity OK with a store error gives the
		// store's code, a cancel gives HELPER_USER_CANCELLED, and anything else gives
		// HELPER_UNKNOWN_PURCHASE_RESPONSE.
		if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
			if (purchaseData == null || signature == null) {
				listener.onPurchaseFinished(new ErrorDetails(HELPER_UNKNOWN_PURCHASE_RESPONSE, "Purchase data or signature missing."), null);
				return true;
			}
			AuthPayload purchase;
			try {
				// Parsed before verifying so that the failure message can name the SKU.
				purchase = new AuthPayload(ITEM_TYPE_INAPP, purchaseData, signature);
			} catch (JSONException e) {
				listener.onPurchaseFinished(new ErrorDetails(HELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
				return true;
			}
			// Verification uses the raw data string, not the parsed fields, because the signature
			// covers those exact bytes.
			if (!verifyPurchase(publicKey, purchaseData, signature)) {
				// An unverified purchase doesn't count
				listener.onPurchaseFinished(new ErrorDetails(HELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.getSku()), null);
				return true;
			}
			listener.onPurchaseFinished(new ErrorDetails(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		} else if (resultCode == Activity.RESULT_OK) {
			listener.onPurchaseFinished(new ErrorDetails(response, "Problem purchasing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onPurchaseFinished(new ErrorDetails(HELPER_USER_CANCELLED, "User canceled."), null);
		} else {
			listener.onPurchaseFinished(new ErrorDetails(HELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
		}
		return true;
	}

	/** Consumes a purchase in the background; the listener hears on the main thread. */
	public void consumeAsync(AuthPayload purchase, OnConsumeFinishedListener listener) {
		if (!setupDone) {
			listener.onConsumeFinished(purchase, new ErrorDetails(HELPER_NOT_SET_UP, "Billing is not set up."));
			return;
		}
		// Runs on its own thread like the inventory query; the listener always gets back the
		// purchase it was given, along with the result.
		new Thread(new ConsumeTask(this, purchase, listener)).start();
	}

	ErrorDetails consume(AuthPayload purchase) {
		// Without a token there is nothing to name to the service, so no call is made.
		if (purchase == null || TextUtils.isEmpty(purchase.getToken())) {
			return new ErrorDetails(HELPER_MISSING_TOKEN, "Can't consume a purchase with no token.");
		}
		try {
			int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
			if (response != BILLING_RESPONSE_RESULT_OK) {
				return new ErrorDetails(response, "Error consuming sku " + purchase.getSku());
			}
			return new ErrorDetails(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
		} catch (RemoteException e) {
			return new ErrorDetails(HELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
		}
	}

	/** Unbinds from the billing service; the helper can't be used afterwards. */
	public void dispose() {
		logDebug("Disposing.");
		if (bound && !disposed) {
			try {
				context.unbindService(this);
			} catch (IllegalArgumentException e) {
				Log.w(TAG, "Billing service was not bound", e);
			}
			bound = false;
		}
		// Set even when nothing was bound, so pending tasks drop their results and a late
		// connection is ignored.
		disposed = true;
		setupDone = false;
		service = null;
		setupListener = null;
		purchaseListener = null;
	}

	/** Checks the signature of the purchase data with the Base64 public key. */
	static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		// An empty key, data or signature counts as unverified, so a helper built without a key
		// accepts no purchase.
		if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			return false;
		}
		try {
			// The key is the Base64 of an X.509-encoded RSA public key, and it is decoded and
			// rebuilt on every call.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The signature covers the UTF-8 bytes of the JSON text exactly as received, so the
			// text must not be re-serialized before this.
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.w(TAG, "Signature check failed", e);
			return false;
		}
	}

	static int getResponseCode(Bundle b) {
		// A missing bundle or key reads as OK; for example, a result intent with no RESPONSE_CODE
		// extra is treated as a success.
		Object o = b == null ? null : b.get("RESPONSE_CODE");
		if (o == null) return BILLING_RESPONSE_RESULT_OK;
		if (o instanceof Integer) return ((Integer) o).intValue();
		// A code delivered as a Long is narrowed to int; any other type is a malformed response.
		if (o instanceof Long) return (int) ((Long) o).longValue();
		return HELPER_BAD_RESPONSE;
	}

	static String getResponseDescription(int code) {
		switch (code) {
		case BILLING_RESPONSE_RESULT_OK: return "OK";
		case BILLING_RESPONSE_RESULT_USER_CANCELED: return "User Canceled";
		case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "Billing Unavailable";
		case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: return "Item unavailable";
		case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: return "Developer Error";
		case BILLING_RESPONSE_RESULT_ERROR: return "Error";
		case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: return "Item Already Owned";
		case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: return "Item not owned";
		case HELPER_REMOTE_EXCEPTION: return "Remote exception during initialization";
		case HELPER_BAD_RESPONSE: return "Bad response received";
		case HELPER_VERIFICATION_FAILED: return "Purchase signature verification failed";
		case HELPER_SEND_INTENT_FAILED: return "Send intent failed";
		case HELPER_USER_CANCELLED: return "User cancelled";
		case HELPER_UNKNOWN_PURCHASE_RESPONSE: return "Unknown purchase response";
		case HELPER_MISSING_TOKEN: return "Missing token";
		case HELPER_NOT_SET_UP: return "Billing not set up";
		// Unknown codes keep their number; for example, 12 gives "12:Unknown".
		default: return code + ":Unknown";
		}
	}

	void logDebug(String msg) {
		if (debugLog) Log.d(TAG, msg);
	}

	/** Runs the inventory query off the main thread and reports back on it. */
	static class InventoryQuery implements Runnable {
		final BillingHelper helper;
		final OnQueryInventoryFinishedListener listener;
		/**
		 * Written on the worker thread and read on the main thread when this Runnable is posted
		 * back.
		 */
		PurchaseManager inventory;
		ErrorDetails result;

		InventoryQuery(BillingHelper helper, OnQueryInventoryFinishedListener listener) {
			this.helper = helper;
			this.listener = listener;
		}

		@Override
		public void run() {
			// Second run, on the main thread: the result is already set, so it only delivers it.
			if (result != null) {
				listener.onQueryInventoryFinished(result, inventory);
				return;
			}
			try {
				inventory = helper.queryInventory();
				result = new ErrorDetails(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
			} catch (AppException e) {
				result = e.getError();
			} catch (RemoteException e) {
				result = new ErrorDetails(HELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
			} catch (JSONException e) {
				result = new ErrorDetails(HELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
			} catch (RuntimeException e) {
				// the service went away meanwhile
				result = new ErrorDetails(HELPER_REMOTE_EXCEPTION, "Billing service lost while refreshing inventory.");
			}
			// Not posted after dispose, so a disposed helper's listener never hears back; the same
			// object serves as the main-thread callback.
			if (!helper.disposed) helper.handler.post(this);
		}
	}

	/** Consumes a purchase off the main thread and reports back on it. */
	static class ConsumeTask implements Runnable {
		final BillingHelper helper;
		final AuthPayload purchase;
		final OnConsumeFinishedListener listener;
		ErrorDetails result;

		ConsumeTask(BillingHelper helper, AuthPayload purchase, OnConsumeFinishedListener listener) {
			this.helper = helper;
			this.purchase = purchase;
			this.listener = listener;
		}

		@Override
		public void run() {
			if (result != null) {
				listener.onConsumeFinished(purchase, result);
				return;
			}
			try {
				result = helper.consume(purchase);
			} catch (RuntimeException e) {
				result = new ErrorDetails(HELPER_REMOTE_EXCEPTION, "Billing service lost while consuming.");
			}
			// Same reuse as InventoryQuery: this second run delivers on the main thread, and
			// nothing is posted once disposed.
			if (!helper.disposed) helper.handler.post(this);
		}
	}
}
