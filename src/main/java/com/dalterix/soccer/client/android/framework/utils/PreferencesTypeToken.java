/*
 * Gson type token for Object that also holds a TFVComplexPreferences reference.
 */
package com.dalterix.soccer.client.android.framework.utils;

import com.google.gson.reflect.TypeToken;

class PreferencesTypeToken extends TypeToken<Object> {
	final TFVComplexPreferences preferences;

	PreferencesTypeToken(TFVComplexPreferences tfvComplexPreferences) {
		this.preferences = tfvComplexPreferences;
	}
}
