/*
 * Loader callbacks that send the user's profile to the server as an UpdateN4CUser request. They
 * show waiting message 994 while it loads. On the result they remove that message, then rethrow
 * any server exception so one catch shows it. They start RegisterDeviceTokenTask only when the
 * payload title updates the user id and Google Play Services is available. The raw LoaderCallbacks
 * type is used, so onLoadFinished casts the result to ServerResponse.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.JsonBean;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.GooglePlayServicesChecker;

import java.io.Serializable;
import java.util.Locale;

class UpdateUserLoaderCallbacks implements LoaderManager.LoaderCallbacks, Serializable {


    final TFVDalteRixClientActivity activity;

    UpdateUserLoaderCallbacks(TFVDalteRixClientActivity activity) {
        this.activity = activity;
    }

    public void onLoadResult(Loader<ServerResponse> loader, ServerResponse serverResponse) {
        // Message id 994 must match the one added in onCreateLoader. It is removed only while the
        // tracker is showing.
        if (activity.sessionTracker.isShowing())
            activity.sessionTracker.removeMessage(994);
        try {
            if (serverResponse.getException() != null) {
                // Rethrowing sends server errors down the same path as local failures, such as a
                // payload that is not a JsonBean.
                throw serverResponse.getException();
            }

            JsonBean json = (JsonBean) serverResponse.getPayload();
            // The conditions short-circuit. updateUserId runs only with a non-null title, and
            // registration happens only when updateUserId returns true and Play Services is
            // available.
            if (json != null && json.getTitle() != null && ((BaseApplication) activity.getApplication()).updateUserId(json.getTitle()) && GooglePlayServicesChecker.isAvailable(activity)) {
                a client = a.a(activity);

                // register the device for push messages once the user id is known
                new RegisterDeviceTokenTask(activity, activity, client).execute();
            }

        } catch (Exception e) {
            // Any failure, server-side or local, is shown as an error message with its exception
            // attached.
            Notifier.showMessage(activity, e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        // The waiting message is added before the loader exists. The matching removal is in
        // onLoadResult.
        activity.sessionTracker.addMessage(994, activity.getString(StringResourceIds.TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6));

        // Arguments are positional, so their order must match what ServerDataLoader sends for
        // UpdateN4CUser. The email is passed twice. The language field joins language and package
        // name, both upper-cased under Locale.US to avoid locale-specific casing: "en" and
        // "com.x.y" give "EN_COM.X.Y". String.format turns a null access token into "null".
        return new ServerDataLoader(
                activity,
                "UpdateN4CUser",
                ((BaseApplication) (activity.getApplication())).getUser().getFacebookEmail(),
                ((BaseApplication) (activity.getApplication())).getUser().getFacebookName(),
                ((BaseApplication) (activity.getApplication())).getUser().getLanguage().toUpperCase(Locale.US) + "_" + Constants.getAppPackageName(activity.getApplicationContext()).toUpperCase(Locale.US),
                ((BaseApplication) (activity.getApplication())).getUser().getFacebookUsername(),
                "0",
                Constants.getAppPackageName(activity.getApplicationContext()),
                ((BaseApplication) (activity.getApplication())).getUser().getCountry(),
                ((BaseApplication) (activity.getApplication())).getUser().getFacebookEmail(),
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                "",
                CommonUtils.getAndroidRelease(),
                CommonUtils.getDeviceName(),
                (byte) 0,
                (byte) 0,
                String.format(Locale.US, "%s", ((BaseApplication) (activity.getApplication())).getAccessToken())
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // The unchecked cast throws ClassCastException if the loader delivers anything other than
        // a ServerResponse.
        this.onLoadResult(loader, (ServerResponse) o);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
