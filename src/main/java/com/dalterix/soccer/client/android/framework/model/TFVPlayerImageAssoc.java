/*
 * Holds a record with an image ID, a player ID, a row ID and a change date, and rebuilds such
 * records from JSON. getObjectList converts each element of a JSON array through newInstance,
 * which turns every key into the field name "m" plus the capitalised key and sets that field by
 * reflection. Unknown keys are skipped and fields absent from the JSON keep their defaults.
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

public class TFVPlayerImageAssoc implements Serializable {
    private static final long serialVersionUID = -659545363888537829L;
    /**
     * The key "imageID" maps here through "m" + "ImageID", so field names must stay in step with
     * the JSON keys.
     */
    private int mImageID;
    private String mLastChangeDate;
    private int mPlayerID;
    private int mRowId;

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */

    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // Only checked when assertions are enabled.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // The result keeps array order. A non-object element makes getJSONObject throw
            // JSONException, which ends the whole conversion.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPlayerImageAssoc newInstance(JSONObject json) throws IllegalAccessException {
        // With assertions disabled a null json skips the loop below and yields a record with all
        // fields at their defaults.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPlayerImageAssoc record = new TFVPlayerImageAssoc();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // For example, "playerID" becomes "mPlayerID". Locale.US makes the
                    // upper-casing the same on every device locale, and the lookup is
                    // case-sensitive after the first letter.
                    Field campo = TFVPlayerImageAssoc.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // optInt gives 0 when the value is missing or not numeric.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // optString coerces other JSON types to text, so a number 5 is stored as
                        // "5".
                        campo.set(record, json.optString(key));
                    }
                } catch (NoSuchFieldException e) {
                    // A key that matches no field is dropped, and the loop carries on with the
                    // next key.
                    continue;
                }
            }
        }

        /** Return result */
        return record;
    }

    public int getImageID() {
        return mImageID;
    }

    public String getLastChangeDate() {
        return mLastChangeDate;
    }

    public int getPlayerID() {
        return mPlayerID;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setImageID(final int imageID) {
        mImageID = imageID;
    }

    public void setLastChangeDate(final String lastChangeDate) {
        mLastChangeDate = lastChangeDate;
    }

    public void setPlayerID(final int playerID) {
        mPlayerID = playerID;
    }

    public void setRowId(final int mRowId) {
        this.mRowId = mRowId;
    }

}
