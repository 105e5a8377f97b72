/*
 * Stores objects in a named shared preferences file as Gson JSON strings. putObject writes into
 * one editor kept for the instance's life, and nothing is saved until commit. getObject reads the
 * saved preferences, so it doesn't see puts that haven't been committed yet.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Shared preferences that also hold objects, each stored as its JSON text under its key. Puts are
 * written by commit().
 */
public class TFVComplexPreferences {

	private static final Gson GSON = new Gson();

	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	private TFVComplexPreferences(Context context, String name, int mode) {
		preferences = context.getSharedPreferences(name, mode);
		editor = preferences.edit();
	}

	public static TFVComplexPreferences getComplexPreferences(Context context, String name, int mode) {
		return new TFVComplexPreferences(context, name, mode);
	}

	public void putObject(String key, Object object) {
		editor.putString(key, GSON.toJson(object));
	}

	/**
	 * @return the object stored under the key, or null when there is none
	 */
	public <T> T getObject(String key, Class<T> classOfT) {
		String json = preferences.getString(key, null);
		// A stored string that isn't valid JSON for the class makes Gson throw instead of
		// returning null.
		return json != null ? GSON.fromJson(json, classOfT) : null;
	}

	public void commit() {
		editor.commit();
	}
}
