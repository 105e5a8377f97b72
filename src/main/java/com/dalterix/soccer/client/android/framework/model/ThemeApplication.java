/*
 * The contract the application object fulfils for screens. Implementers supply ten numbered
 * feature flags and the theme lookups. Default methods give the flags their meaning and read the
 * test and debug switches from Java system properties on every call. Screens reach it by casting
 * their Application, as ViewLoader does.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;
import android.view.View;

/**
 * What the screens ask of the application: its theme (resources, colours, views), its feature
 * flags and the test and debug settings.
 */
public interface ThemeApplication {

	/**
	 * Each named default method below reads one of these flags, so changing what a feature means
	 * is done in that mapping rather than in the implementation.
	 */
	boolean isFeatureOneEnabled();

	boolean isFeatureTwoEnabled();

	boolean isFeatureThreeEnabled();

	boolean isFeatureFourEnabled();

	boolean isFeatureFiveEnabled();

	boolean isFeatureSixEnabled();

	boolean isFeatureSevenEnabled();

	boolean isFeatureEightEnabled();

	boolean isFeatureNineEnabled();

	boolean isFeatureTenEnabled();

	View createView(Context context, String name);

	/**
	 * @return the resource id of the theme resource, or 0 when the theme has none
	 */
	int getResourceId(ThemeResource resource);

	int getColor(Context context, CalendarTextType type);

	String getAppKey();

	/*
	 * The named features below are the numbered ones: one = in-app billing and so the restricted
	 * version, two = following request by alias, five = certified coaches list, six = featured
	 * coaches list, seven = crash report, eight = coaches list, ten = unfollowing the last coach,
	 * four = production version (three and nine are not used).
	 */

	default boolean isInAppBillingEnabled() {
		return isFeatureOneEnabled();
	}

	default boolean isFollowingAliasEnabled() {
		return isFeatureTwoEnabled();
	}

	default boolean isCertifiedListEnabled() {
		return isFeatureFiveEnabled();
	}

	default boolean isFeaturedListEnabled() {
		return isFeatureSixEnabled();
	}

	default boolean isCrashReportEnabled() {
		return isFeatureSevenEnabled();
	}

	default boolean isCoachesListEnabled() {
		return isFeatureEightEnabled();
	}

	default boolean canUnfollowLastCoach() {
		return isFeatureTenEnabled();
	}

	/**
	 * This reads the same flag as isInAppBillingEnabled, so the restricted version and billing are
	 * always on or off together.
	 */
	default boolean isRestrictedVersion() {
		return isFeatureOneEnabled();
	}

	default boolean isProductionVersion() {
		return isFeatureFourEnabled();
	}

	/**
	 * Test mode picks the test server (service and login page); on only when the setting
	 * (Java system property) "tfv.test.mode" is "true".
	 */
	default boolean isTestMode() {
		// Boolean.getBoolean is true only for the text "true" in any case; "1" or "yes" leave it
		// off. The property is read again on each call, so a change takes effect at the next call.
		return Boolean.getBoolean("tfv.test.mode");
	}

	/**
	 * A test user's calls go through the SOAP client; on only when the setting "tfv.test.user" is
	 * "true".
	 */
	default boolean isTestUser() {
		return Boolean.getBoolean("tfv.test.user");
	}

	/**
	 * Logs every service call; on only when the setting "tfv.debug.log" is "true".
	 */
	default boolean isDebugLogEnabled() {
		return Boolean.getBoolean("tfv.debug.log");
	}
}
