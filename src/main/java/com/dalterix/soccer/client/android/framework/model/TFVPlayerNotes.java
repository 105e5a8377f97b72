/*
 * Holds a note record with a date, a public flag, a note text, a player ID, a row ID and a change
 * date, and rebuilds such records from JSON. getObjectList hands each element of a JSON array to
 * newInstance. newInstance maps each key to the field "m" plus the capitalised key and sets it by
 * reflection, choosing the conversion by the field's type: int, String or short. Unmatched keys
 * are skipped, and unset fields keep their defaults.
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

public class TFVPlayerNotes implements Serializable {
    private static final long serialVersionUID = 1018915109880655851L;
    private String mDate;
    /**
     * Stored as a short but read from the JSON as text; see the short branch in newInstance.
     */
    private short mIsPublic;
    private String mLastChangeDate;
    private String mNote;
    private int mPlayerID;
    private int mRowId;

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */

    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // Only evaluated when assertions are enabled.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // Output order follows array order. A non-object element raises JSONException, and no
            // list is returned.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPlayerNotes newInstance(JSONObject json) throws IllegalAccessException {
        // If assertions are off and json is null, the guarded block is skipped and a default
        // record comes back.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPlayerNotes record = new TFVPlayerNotes();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // For example, "isPublic" becomes "mIsPublic" and "note" becomes "mNote". The
                    // Locale.US upper-casing avoids locale-specific letter changes.
                    Field campo = TFVPlayerNotes.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // A missing or non-numeric value becomes 0.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // Any JSON value is stored as its text form.
                        campo.set(record, json.optString(key));
                    } else if (campo.getType().equals(short.class)) {
                        // An empty value becomes 0, so "" gives 0 and "1" gives 1. Text that is
                        // not an integer in short range makes Short.parseShort throw
                        // NumberFormatException. That exception is not caught here and ends the
                        // whole parse.
                        campo.setShort(record, Short.parseShort(json.optString(key).equals("") ? "0" : json.optString(key)));
                    }
                } catch (NoSuchFieldException e) {
                    // Keys with no matching field are ignored.
                    continue;
                }
            }
        }

        /** Return result */
        return record;
    }

    public String getDate() {
        return mDate;
    }

    public short getIsPublic() {
        return mIsPublic;
    }

    public String getLastChangeDate() {
        return mLastChangeDate;
    }

    public String getNote() {
        return mNote;
    }

    public int getPlayerID() {
        return mPlayerID;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setDate(final String date) {
        mDate = date;
    }

    public void setIsPublic(final short isPublic) {
        mIsPublic = isPublic;
    }

    public void setLastChangeDate(final String lastChangeDate) {
        mLastChangeDate = lastChangeDate;
    }

    public void setNote(final String mNote) {
        this.mNote = mNote;
    }

    public void setPlayerID(final int playerID) {
        mPlayerID = playerID;
    }

    public void setRowId(final int mRowId) {
        this.mRowId = mRowId;
    }
}
