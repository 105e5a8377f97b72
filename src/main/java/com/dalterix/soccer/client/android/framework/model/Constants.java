/*
 * Collects server addresses, push and encryption settings and product ids behind static getters.
 * Most values come from Java system properties and are read again on every call, never cached, so
 * a property set at run time is seen by the next call. Both URL getters build on one private
 * lookup of the base address.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

/**
 * The app's addresses, identifiers and keys. Addresses and hidden values are settings (Java system
 * properties), so the app talks to whatever server the start command or a test names:
 * "tfv.server.url" is the server's base URL ending in "/", e.g. http://127.0.0.1:8080/, and
 * "tfv.test.server.url" the one test mode uses (the same server when not set).
 */
public final class Constants {

	/**
	 * Voting state of a game, as the server codes it ("gVS").
	 */
	public enum TFVEnum_GameVotingState {
		GAME_VOTE_STATE_UNKNOW(0),
		GAME_VOTE_STATE_OPEN(1);

		/**
		 * The numeric code the server uses for this state; getNameValue matches codes against it.
		 */
		private final int value;

		private TFVEnum_GameVotingState(int value) {
			this.value = value;
		}

		/**
		 * A code that matches no state gives GAME_VOTE_STATE_UNKNOW.
		 */
		public static TFVEnum_GameVotingState getNameValue(int value) {
			for (TFVEnum_GameVotingState state : values()) {
				if (state.value == value)
					return state;
			}
			return GAME_VOTE_STATE_UNKNOW;
		}
	}

	private Constants() {
	}

	private static String getServerUrl(boolean testMode) {
		String url = System.getProperty("tfv.server.url", "");
		// Test mode reads the test property but falls back to the normal base URL, so when only
		// tfv.server.url is set both modes reach the same server. Outside test mode the test
		// property is never read.
		return testMode ? System.getProperty("tfv.test.server.url", url) : url;
	}

	/**
	 * @return the address the web service calls are posted to
	 */
	public static String getSyncServiceUrl(boolean testMode) {
		// Plain concatenation adds no separator, which is why the base must end in a slash.
		return getServerUrl(testMode) + "service";
	}

	/**
	 * @return the address of the login page, without its query
	 */
	public static String getLoginPageUrl(boolean testMode) {
		return getServerUrl(testMode) + "login";
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * @return the push sender id, from the setting "tfv.sender.id"
	 */
	public static String getNumericCodeString() {
		return System.getProperty("tfv.sender.id", "");
	}

	/**
	 * @return the key the vote page parameters are encrypted with, from the setting
	 *         "tfv.primary.label"
	 */
	public static String getPrimaryLabel() {
		return System.getProperty("tfv.primary.label", "");
	}

	/**
	 * @return the store's public key for checking purchases; none is held, so no purchase checks
	 */
	public static String getEncodedKeyString() {
		return "";
	}

	/**
	 * @return the product id of the premium upgrade
	 */
	public static String getPremiumSku() {
		return "notes4fans_versao_premium";
	}
}
