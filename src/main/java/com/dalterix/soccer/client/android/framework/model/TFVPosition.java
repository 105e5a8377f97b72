/*
 * Holds a position record with a name, a description, a locked flag, a row ID and a change date.
 * It offers two static queries that open a TFVPositionDbAdapter on a given team database path and
 * return position lists for a player. getObjectList and newInstance rebuild records from JSON,
 * mapping each key to the field "m" plus the capitalised key by reflection and converting by field
 * type. Unknown keys are skipped, and unset fields keep their defaults.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVPositionDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")

public class TFVPosition implements Serializable {
    private static final long serialVersionUID = -8058143280218056331L;
    private String mLastChangeDate;
    /**
     * Read from JSON as text and parsed to a short, with an empty value giving 0.
     */
    private short mLocked;
    private String mName;
    private String mPositionDescription;
    private int mRowId;

    /**
     * Creates a new adapter on each call, bound to the given context and team database path, and
     * returns the list from its alternative-position query for playerId unchanged.
     */
    public static ArrayList<TFVPosition> getAllAlternativePositionsFromPlayer(Context context, String teamDBPath, int playerId) {
        TFVPositionDbAdapter dbAdapter = new TFVPositionDbAdapter(context, teamDBPath);

        return dbAdapter.selectAllAlternativePositionsFromPlayer(playerId);
    }

    /**
     * Works like getAllAlternativePositionsFromPlayer but returns the adapter's list of all
     * positions for the player.
     */
    public static ArrayList<TFVPosition> getAllPositionsFromPlayer(Context context, String teamDBPath, int playerId) {
        TFVPositionDbAdapter dbAdapter = new TFVPositionDbAdapter(context, teamDBPath);

        return dbAdapter.selectAllPositionsFromPlayer(playerId);
    }

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */
    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // Checked only when assertions are enabled.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // Keeps array order. A non-object element throws JSONException, and no list is
            // returned.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPosition newInstance(JSONObject json) throws IllegalAccessException {
        // With assertions off, a null json produces a record with default fields.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPosition record = new TFVPosition();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // For example, "positionDescription" becomes "mPositionDescription" and
                    // "locked" becomes "mLocked". Locale.US keeps the upper-casing stable across
                    // device locales.
                    Field campo = TFVPosition.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // Missing or non-numeric values become 0.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // Any JSON value is stored as its text form.
                        campo.set(record, json.optString(key));
                    } else if (campo.getType().equals(short.class)) {
                        // "" becomes 0 and "1" becomes 1. Text that is not an integer within short
                        // range makes Short.parseShort throw NumberFormatException, which is not
                        // caught and ends the parse.
                        campo.setShort(record, Short.parseShort(json.optString(key).equals("") ? "0" : json.optString(key)));
                    }
                } catch (NoSuchFieldException e) {
                    // A key that matches no field is skipped, and the remaining keys are still
                    // applied.
                    continue;
                }
            }
        }

        /** Return result */
        return record;
    }

    public String getLastChangeDate() {
        return mLastChangeDate;
    }

    public short getLocked() {
        return mLocked;
    }

    public String getName() {
        return mName;
    }

    public String getPositionDescription() {
        return mPositionDescription;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setLastChangeDate(final String lastChangeDate) {
        mLastChangeDate = lastChangeDate;
    }

    public void setLocked(final short locked) {
        mLocked = locked;
    }

    public void setName(final String mName) {
        this.mName = mName;
    }

    public void setPositionDescription(final String positionDescription) {
        mPositionDescription = positionDescription;
    }

    public void setRowId(final int rowId) {
        mRowId = rowId;
    }
}
