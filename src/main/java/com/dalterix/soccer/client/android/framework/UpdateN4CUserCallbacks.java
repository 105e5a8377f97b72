/*
 * Sends the stored user's profile to the server and acts on the reply for the user wall screen.
 * onCreateLoader shows progress message 1 and builds the update request from the user's Facebook
 * email and name, country and language, id and alias, and device details; onLoadFinished passes
 * the response to handleUpdateResult. There, a returned title goes to updateUserId, and push
 * registration starts when that returns true. Then, with a default coach, loader 3 refreshes the
 * wall; without one, loader 4 runs and registration starts when Google Play services are
 * available.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.model.Constants;

import java.util.Locale;

class UpdateN4CUserCallbacks extends com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks {
    final UserWallListFragment fragment;

    UpdateN4CUserCallbacks(UserWallListFragment userWallListFragment) {
        super(userWallListFragment);
        this.fragment = userWallListFragment;
    }

    public void handleUpdateResult(Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse> loader, com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse result) {
        // Message 1 pairs with the one added in onCreateLoader.
        if (this.fragment.resumeCallback.isShowing()) {
            this.fragment.resumeCallback.removeMessage(1);
        }
        try {
            // An error carried by the response is rethrown so the catch shows it; a null result
            // throws here too and ends in the same catch.
            if (result.getException() != null) {
                throw result.getException();
            }
            com.dalterix.soccer.client.android.framework.model.JsonBean response = (com.dalterix.soccer.client.android.framework.model.JsonBean) result.getPayload();
            // A null payload or null title skips the id update but still reaches the coach check
            // below.
            if (response != null) {
                if (response.getTitle() != null) {
                    // Registration starts here only when updateUserId returns true and Google Play
                    // services are available.
                    if (((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).updateUserId(response.getTitle())) {
                        if (com.dalterix.soccer.client.android.framework.utils.GooglePlayServicesChecker.isAvailable(this.fragment.getActivity())) {
                            a instance = a.a(this.fragment.getActivity());
                            new GcmRegistrationTask(this.fragment, this.fragment.getActivity(), instance).execute(new Void[0]);
                        }
                    }
                }
            }
            // Loader 3 gets a bundle whose is-refresh flag is true.
            if (((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.dalterix.soccer.client.android.extra_is_refresh", true);
                this.fragment.getLoaderManager().restartLoader(3, bundle, this.fragment.refreshCallbacks);
            } else {
                // Without a default coach, loader 4 runs and registration starts whatever the id
                // update above returned.
                this.fragment.getLoaderManager().restartLoader(4, null, this.fragment.messageCallbacks);
                if (com.dalterix.soccer.client.android.framework.utils.GooglePlayServicesChecker.isAvailable(this.fragment.getActivity())) {
                    a instance2 = a.a(this.fragment.getActivity());
                    new GcmRegistrationTask(this.fragment, this.fragment.getActivity(), instance2).execute(new Void[0]);
                }
            }
        } catch (Exception e) {
            com.dalterix.soccer.client.android.framework.utils.Notifier.showMessage(this.fragment.getActivity(), e.getMessage(), com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
        // Runs after success or failure.
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse> onCreateLoader(int i, Bundle bundle) {
        this.fragment.resumeCallback.addMessage(1, this.fragment.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
        // The locale argument joins the upper-cased country and language with an underscore, so
        // country "es" and language "en" give "ES_EN"; the user's country must not be null. The
        // Facebook email is passed in two argument positions.
        this.loader = new com.dalterix.soccer.client.android.framework.control.ServerDataLoader(this.fragment.getActivity(), "UpdateN4CUser", ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getFacebookEmail(), ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getFacebookName(), new StringBuilder(String.valueOf(((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getCountry().toUpperCase(Locale.US))).append("_").append(com.dalterix.soccer.client.android.framework.utils.LanguageUtils.getLanguageCode().toUpperCase(Locale.US)).toString(), ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getUserId(), "0", com.dalterix.soccer.client.android.framework.utils.LanguageUtils.getLanguageCode(), ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getUserAlias(), ((com.dalterix.soccer.client.android.framework.model.BaseApplication) this.fragment.getActivity().getApplication()).getUser().getFacebookEmail(), (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, "", com.dalterix.soccer.client.android.framework.utils.CommonUtils.getDeviceName(), com.dalterix.soccer.client.android.framework.utils.CommonUtils.getAndroidRelease(), (byte) 0, (byte) 0, "");
        return super.onCreateLoader(i, bundle);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Raw-typed entry point from the loader manager; it casts the data and hands it to
        // handleUpdateResult.
        handleUpdateResult((Loader<com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse>) loader, (com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse) data);
    }
}
