/*
 * Loader callbacks that ask the server to check the premium SKU purchase in a VerifyRecipe
 * request, sent with an encoded credential. When the server reports value 1, loader 89 restarts
 * with the activity's left-menu listener. Any other value, or any failure, shows an error message.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.TFVVerifyRecipeResponse;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

class VerifyRecipeLoaderCallbacks implements LoaderManager.LoaderCallbacks, Serializable {

    final TFVDalteRixClientActivity activity;

    VerifyRecipeLoaderCallbacks(TFVDalteRixClientActivity activity) {

        this.activity = activity;
    }

    public void onVerifyResult(Loader<ServerResponse> loader, ServerResponse serverResponse) {
        try {
            if (serverResponse.getException() != null) {
                throw serverResponse.getException();
            }

            TFVVerifyRecipeResponse response = (TFVVerifyRecipeResponse) serverResponse.getPayload();

            // Only exactly 1 counts as valid. A null payload throws NullPointerException, which
            // the catch below turns into a message.
            if (response.getInAppPurchageValidRecipValue() == 1)
                activity.getSupportLoaderManager().restartLoader(89, null, activity.leftMenuListener);
            else {
                // This failure text is a fixed literal, not a string resource, so it is not
                // localized.
                Notifier.showMessage(activity, "Falhou a valida\u00e7\u00e3o", NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
            }
        } catch (Exception e) {
            Notifier.showMessage(activity, e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        try {
            String tToken = ((BaseApplication) (activity.getApplication())).getAccessToken();
            String userId = ((BaseApplication) (activity.getApplication())).getSessionUserId();
            String userName = ((BaseApplication) (activity.getApplication())).getSessionName();
            // Joins token, user id and name with single spaces, then Base64-encodes the UTF-8
            // bytes. Null parts appear as "null". Android's DEFAULT flag wraps lines and adds a
            // trailing newline to the output.
            String accessToken = android.util.Base64.encodeToString(String.format(Locale.US, "%s %s %s", tToken, userId, userName).getBytes("UTF-8"), android.util.Base64.DEFAULT);
            return new ServerDataLoader(activity, "VerifyRecipe",
                    Constants.getPremiumSku(),
                    "N/A",
                    accessToken);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform. This catch satisfies the checked
            // exception of getBytes(String), and when it runs the loader returned is null.
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // Unchecked cast from the raw callback type to ServerResponse.
        this.onVerifyResult(loader, (ServerResponse) o);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
