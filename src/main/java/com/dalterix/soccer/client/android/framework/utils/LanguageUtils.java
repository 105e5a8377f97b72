/*
 * Returns the default locale's language code, read fresh on each call so that a locale change
 * shows up.
 */
package com.dalterix.soccer.client.android.framework.utils;

import java.util.Locale;

/**
 * Language of the device, as the app's data is keyed by it.
 */
public class LanguageUtils {

	/**
	 * @return the device's language code, e.g. "en" or "de"
	 */
	public static String getLanguageCode() {
		return Locale.getDefault().getLanguage();
	}
}
