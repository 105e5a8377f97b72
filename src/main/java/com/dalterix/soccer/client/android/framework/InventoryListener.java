/*
 * Receives the result of the billing inventory query for the main activity. On success it keeps
 * the inventory on the activity and checks whether a premium purchase exists and passes
 * accountPayloadMatches. If so, it stores that purchase's order id, token and signature in the
 * application's access token, session user id and session name; otherwise it clears all three to
 * null. It then logs app info and adds the user wall fragment unless one with its tag is already
 * present.
 */
package com.dalterix.soccer.client.android.framework;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.OnQueryInventoryFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.PurchaseManager;

class InventoryListener implements OnQueryInventoryFinishedListener {
    final TFVDalteRixClientActivity activity;

    InventoryListener(TFVDalteRixClientActivity tFVDalteRixClientActivity) {
        this.activity = tFVDalteRixClientActivity;
    }

    @Override
    public void onQueryInventoryFinished(ErrorDetails result, PurchaseManager inventory) {
        int i;
        String str = null;
        // Nothing happens when the activity's billing helper is null.
        if (this.activity.billingHelper != null) {
            // On failure the error is shown and the method returns before the user wall fragment
            // is added.
            if (result.isFailure()) {
                Notifier.showMessage(this.activity, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, new Exception(new StringBuilder("Failed to query inventory: ").append(result).toString()));
                return;
            }
            Log.d("TFVNotes4CoachClientActivity", "Query inventory was successful.");
            this.activity.purchaseManager = inventory;
            AuthPayload purchase = inventory.getPurchase(Constants.getPremiumSku());
            // 1 means a premium purchase exists and accountPayloadMatches accepted it; a missing
            // purchase or a failed check gives 0.
            if (purchase == null || !TFVDalteRixClientActivity.accountPayloadMatches(this.activity, purchase)) {
                i = 0;
            } else {
                i = 1;
            }
            purchase = inventory.getPurchase(Constants.getPremiumSku());
            String orderId;
            String token;
            String signature;
            if (purchase != null) {
                orderId = purchase.getOrderId();
                token = purchase.getToken();
                signature = purchase.getSignature();
            } else {
                signature = null;
                token = null;
                orderId = null;
            }
            // Only a verified premium purchase leaves its details in the application; otherwise
            // str, which is never assigned, resets all three values to null.
            if (i != 0) {
                ((BaseApplication) this.activity.getApplication()).setAccessToken(orderId);
                ((BaseApplication) this.activity.getApplication()).setSessionUserId(token);
                ((BaseApplication) this.activity.getApplication()).setSessionName(signature);
                TFVDalteRixClientActivity.getInstance().logAppInfo();
            } else {
                ((BaseApplication) this.activity.getApplication()).setAccessToken(str);
                ((BaseApplication) this.activity.getApplication()).setSessionUserId(str);
                ((BaseApplication) this.activity.getApplication()).setSessionName(str);
                TFVDalteRixClientActivity.getInstance().logAppInfo();
            }
            // An existing fragment with this tag is kept rather than replaced.
            if (this.activity.getSupportFragmentManager().findFragmentByTag("N4C_USER_WALL_MESSAGES_LIST") == null) {
                this.activity.getSupportFragmentManager().beginTransaction().replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new UserWallListFragment(), "N4C_USER_WALL_MESSAGES_LIST").commit();
            }
        }
    }
}
