/*
 * Handles the result of the server configuration request for the user wall screen. It shows a
 * progress message while the load runs. It then compares the server's version text with the
 * installed app version to set the application's logged-in flag. When the configuration's
 * experience value is 1, it syncs the stored user id and alias and starts follow-up loads and push
 * registration. onCreateLoader runs first and adds progress message 2; onLoadFinished passes the
 * result to handleConfigResult, which removes that message and shows any failure as an error
 * notice.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.google.android.gms.b.a;

import java.util.Locale;

class ConfigLoaderCallbacks extends com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks {
    final UserWallListFragment fragment;

    ConfigLoaderCallbacks(UserWallListFragment userWallListFragment) {
        super(userWallListFragment);
        this.fragment = userWallListFragment;
    }

    public void handleConfigResult(Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse> loader, com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse result) {
        // Message 2 is the one added in onCreateLoader; it is removed before anything else so the
        // dialog clears even when the result holds an error.
        if (this.fragment.resumeCallback.isShowing()) {
            this.fragment.resumeCallback.removeMessage(2);
        }
        try {
            // A loader error is rethrown so the catch below reports it; a null result also ends in
            // that catch, since this call then throws.
            if (result.getException() != null) {
                throw result.getException();
            }
            com.dalterix.soccer.client.android.framework.model.UserProfileSummary configuration = (com.dalterix.soccer.client.android.framework.model.UserProfileSummary) result.getPayload();
            String appVersion = com.dalterix.soccer.client.android.framework.utils.CommonUtils.getVersionName(this.fragment.getActivity());
            // The server version may start with a "v"
            String serverVersion;
            // Strips a leading 'v' or 'V', so "v1.2.0" becomes "1.2.0"; a null or empty text
            // passes through unchanged.
            if (configuration.getFivText() != null && !configuration.getFivText().equals("") && configuration.getFivText().toLowerCase(Locale.US).charAt(0) == 'v') {
                serverVersion = configuration.getFivText().substring(1);
            } else {
                serverVersion = configuration.getFivText();
            }
            // A version with no dot, such as "12", is treated as absent.
            if (serverVersion != null && !serverVersion.contains(".")) {
                serverVersion = null;
            }
            // A usable version holds only digits and dots
            boolean invalidVersion = false;
            // Any character other than a digit or dot, as in "1.2b", makes the version unusable;
            // an empty string skips the scan.
            if (serverVersion != null && serverVersion.length() > 0) {
                for (int i = 0; i < serverVersion.length(); i++) {
                    char charAt = serverVersion.charAt(i);
                    if (!Character.isDigit(charAt) && charAt != '.') {
                        invalidVersion = true;
                        break;
                    }
                }
            }
            if (invalidVersion) {
                serverVersion = null;
            }
            // The server version counts as lower when, at equal length, it sorts lower character
            // by character, or, when shorter, it sorts lower than the app version's prefix of the
            // same length. For example, server "1.2.0" against app "1.3.0" is equal length and
            // lower, so this branch runs; server "1.2" against app "1.3.0" is compared with "1.3"
            // and also runs it. A longer, null or empty server version always takes the else
            // branch.
            if (serverVersion != null && !serverVersion.equals("") && (serverVersion.length() == appVersion.length() && serverVersion.compareToIgnoreCase(appVersion) < 0
                    || serverVersion.length() < appVersion.length() && serverVersion.compareToIgnoreCase(appVersion.substring(0, serverVersion.length())) < 0)) {
                ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).setLoggedIn(true);
                TFVDalteRixClientActivity.getInstance().logAppInfo();
            } else {
                ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).setLoggedIn(false);
                if (((com.dalterix.soccer.client.android.framework.model.ThemeApplication) this.fragment.getActivity().getApplication()).isInAppBillingEnabled()) {
                    TFVDalteRixClientActivity.getInstance().queryInventory();
                    TFVDalteRixClientActivity.getInstance().logAppInfo();
                }
            }
            // Only experience 1 syncs the stored user; any other value just restarts loader 5 with
            // the fragment's unfollow callbacks.
            if (configuration.getExperience() == 1) {
                // Objects.equals tolerates nulls on either side, and preferences are written only
                // when the id or alias actually differs.
                if (!java.util.Objects.equals(((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getUserId(), configuration.getUserId()) || !java.util.Objects.equals(((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getUserAlias(), configuration.getAlias())) {
                    ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().setUserId(configuration.getUserId());
                    ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().setUserAlias(configuration.getAlias());
                    ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().saveToPreferences(this.fragment.getActivity());
                }
                // Pro level 1 turns the logged-in flag on even when the version check above turned
                // it off.
                if (configuration.getProLevel() == 1) {
                    ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).setLoggedIn(true);
                }
                // Without a default coach, loader 4 is restarted with the fragment's message
                // callbacks.
                if (!((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
                    this.fragment.getLoaderManager().restartLoader(4, null, this.fragment.messageCallbacks);
                }
                // The registration task runs in the background and is started only when
                // GooglePlayServicesChecker.isAvailable returns true.
                if (com.dalterix.soccer.client.android.framework.utils.GooglePlayServicesChecker.isAvailable(this.fragment.getActivity())) {
                    a instance = a.a(this.fragment.getActivity());
                    new GcmRegistrationTask(this.fragment, this.fragment.getActivity(), instance).execute(new Void[0]);
                }
            } else {
                this.fragment.getLoaderManager().restartLoader(5, null, this.fragment.unfollowCallbacks);
            }
            // Menus are reloaded after every pass that throws nothing, whichever branch ran.
            TFVDalteRixClientActivity.getInstance().reloadMenus();
        } catch (Exception e) {
            com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(this.fragment.getActivity(), e.getMessage(), com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
        // The base class's finish handling runs whether processing succeeded or failed.
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse> onCreateLoader(int i, Bundle bundle) {
        // Adds progress message 2, which handleConfigResult removes, and assigns the
        // "WebServerServicesConfiguration" request loader to the inherited field before delegating
        // to the base class.
        this.fragment.resumeCallback.addMessage(2, this.fragment.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
        this.loader = new com.dalterix.soccer.client.android.framework.control.ServerDataLoader(this.fragment.getActivity(), "WebServerServicesConfiguration");
        return super.onCreateLoader(i, bundle);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Raw-typed entry point from the loader manager; it casts the data to a server response
        // and hands it to handleConfigResult.
        handleConfigResult((Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse>) loader, (com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse) data);
    }
}
