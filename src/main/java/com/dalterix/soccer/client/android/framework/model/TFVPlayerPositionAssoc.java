/*
 * Holds a record with a player ID, a position ID, a row ID and a change date, and rebuilds such
 * records from JSON. getObjectList converts a JSON array element by element through newInstance.
 * newInstance derives a field name from each key ("m" plus the capitalised key) and sets the
 * matching int or String field by reflection. Keys without a field are skipped, and fields not
 * present in the JSON stay at their defaults.
 */
package com.dalterix.soccer.client.android.framework.model;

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

public class TFVPlayerPositionAssoc implements Serializable {
    private static final long serialVersionUID = 8163071160620013675L;
    private String mLastChangeDate;
    private int mPlayerID;
    /**
     * Filled from the JSON key "positionID" through the name "m" + "PositionID".
     */
    private int mPositionID;
    private int mRowId;

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */

    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // Active only when assertions are enabled.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // Records are added in array order. A non-object element throws JSONException, and no
            // list is returned.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPlayerPositionAssoc newInstance(JSONObject json) throws IllegalAccessException {
        // When assertions are off, a null json leads to a record with default values.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPlayerPositionAssoc record = new TFVPlayerPositionAssoc();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // For example, "positionID" becomes "mPositionID" and "rowId" becomes
                    // "mRowId". The lookup is exact after the first letter is upper-cased with
                    // Locale.US.
                    Field campo = TFVPlayerPositionAssoc.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // Non-numeric or missing values become 0.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // Values of other JSON types are stored as text.
                        campo.set(record, json.optString(key));
                    }
                } catch (NoSuchFieldException e) {
                    // An unmatched key is skipped without affecting the others.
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

    public int getPlayerID() {
        return mPlayerID;
    }

    public int getPositionID() {
        return mPositionID;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setLastChangeDate(final String lastChangeDate) {
        mLastChangeDate = lastChangeDate;
    }

    public void setPlayerId(final int playerID) {
        mPlayerID = playerID;
    }

    public void setPositionID(final int positionID) {
        mPositionID = positionID;
    }

    public void setRowId(final int mRowId) {
        this.mRowId = mRowId;
    }
}
