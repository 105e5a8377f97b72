/*
 * Handles the end of a purchase flow started by the main activity. Failures, and purchases whose
 * payload fails accountPayloadMatches, are shown as error notices. A verified purchase of the
 * premium SKU stores its order id, token and signature in the application's access token, session
 * user id and session name. It then restarts loader 94 with the activity's right menu listener. A
 * verified purchase of any other SKU changes nothing.
 */
package com.dalterix.soccer.client.android.framework;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.OnPurchaseFinishedListener;

import java.util.Locale;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final TFVDalteRixClientActivity activity;

    PurchaseFinishedListener(TFVDalteRixClientActivity tFVDalteRixClientActivity) {
        this.activity = tFVDalteRixClientActivity;
    }

    @Override
    public void onPurchaseFinished(ErrorDetails result, AuthPayload purchase) {
        // Nothing happens when the activity's billing helper is null.
        if (this.activity.billingHelper != null) {
            if (result.isFailure()) {
                Notifier.showMessage(this.activity, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, new Exception(new StringBuilder("Error purchasing: ").append(result).toString()));
            } else if (!TFVDalteRixClientActivity.accountPayloadMatches(this.activity, purchase)) {
                Notifier.showMessage(this.activity, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, new Exception("Error purchasing. Authenticity verification failed."));
            } else if (purchase.getSku().equals(Constants.getPremiumSku())) {
                new StringBuilder().append("Thank you for upgrading to premium!\n").append(String.format(Locale.US, "ItemType: %s\n", new Object[]{purchase.getItemType()})).append(String.format(Locale.US, "OrderId: %s\n", new Object[]{purchase.getOrderId()})).append(String.format(Locale.US, "PackageName: %s\n", new Object[]{purchase.getPackageName()})).append(String.format(Locale.US, "Sku: %s\n", new Object[]{purchase.getSku()})).append(String.format(Locale.US, "PurchaseTime: %d\n", new Object[]{Long.valueOf(purchase.getPurchaseTime())})).append(String.format(Locale.US, "PurchaseState: %d\n", new Object[]{Integer.valueOf(purchase.getPurchaseState())})).append(String.format(Locale.US, "DeveloperPayload: %s\n", new Object[]{purchase.getDeveloperPayload()})).append(String.format(Locale.US, "Token: %s\n", new Object[]{purchase.getToken()})).append(String.format(Locale.US, "OriginalJson: %s\n", new Object[]{purchase.getOriginalJson()})).append(String.format(Locale.US, "Signature: %s\n", new Object[]{purchase.getSignature()}));
                ((BaseApplication) this.activity.getApplication()).setAccessToken(purchase.getOrderId());
                ((BaseApplication) this.activity.getApplication()).setSessionUserId(purchase.getToken());
                ((BaseApplication) this.activity.getApplication()).setSessionName(purchase.getSignature());
                // Loader 94 is restarted only after all three values above are set.
                this.activity.getSupportLoaderManager().restartLoader(94, null, this.activity.rightMenuListener);
            }
        }
    }
}
