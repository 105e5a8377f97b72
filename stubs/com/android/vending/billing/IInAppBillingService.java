/*
 * STAND-IN for the store's in-app billing service interface (billing API version 3), which can't be
 * had here. It holds only the calls the app's BillingHelper makes. Stub.asInterface ignores the
 * binder and hands out BillingServiceStandIn, which answers unpaid.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	/** Turns the bound service's binder into the service: here always the stand-in. */
	abstract class Stub {
		public static IInAppBillingService asInterface(IBinder binder) {
			return BillingServiceStandIn.getInstance();
		}
	}
}
