/*
 * Holds a practice label record with a name, a description, a colour, a language code, deleted and
 * default flags, a row ID and a change date. A static lookup fetches one label by ID through a
 * TFVPracticeLabelDbAdapter opened on a given team database path. getObjectList and newInstance
 * rebuild records from JSON: each key is turned into the field name "m" plus the capitalised key
 * and set by reflection, with the conversion chosen by field type. Unknown keys are skipped and
 * absent fields keep their defaults.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVPracticeLabelDbAdapter;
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

public class TFVPracticeLabel implements Serializable {
    private static final long serialVersionUID = -1171299743718452236L;
    private String mColour;
    /**
     * mDeleted and mIsDefault are read from JSON as text and parsed to short, with "" giving 0.
     */
    private short mDeleted;
    private short mIsDefault;
    private String mLanguageCode;
    private String mLastChangeDate;
    private String mName;
    private String mPracticeLabelDescription;
    private int mRowId;

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */

    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // Runs only when assertions are enabled.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // The list keeps array order. A non-object element throws JSONException, and the whole
            // call fails.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPracticeLabel newInstance(JSONObject json) throws IllegalAccessException {
        // If assertions are off and json is null, the record comes back with every field at its
        // default.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPracticeLabel record = new TFVPracticeLabel();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // For example, "isDefault" becomes "mIsDefault" and "languageCode" becomes
                    // "mLanguageCode". A key spelled with another case after its first letter
                    // finds no field.
                    Field campo = TFVPracticeLabel.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // optInt gives 0 for missing or non-numeric values.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // Values of any JSON type are stored as text.
                        campo.set(record, json.optString(key));
                    } else if (campo.getType().equals(short.class)) {
                        // Empty text maps to 0, so "" gives 0 and "1" gives 1. Non-integer or
                        // out-of-range text makes Short.parseShort throw NumberFormatException,
                        // which this method does not catch.
                        campo.setShort(record, Short.parseShort(json.optString(key).equals("") ? "0" : json.optString(key)));
                    }
                } catch (NoSuchFieldException e) {
                    // Unmatched keys are ignored, so the other keys are still applied.
                    continue;
                }
            }
        }

        /** Return result */
        return record;
    }

    /**
     * Creates a new adapter for the given context and team database path on each call, and returns
     * whatever its selectWithId query yields for practiceLabelId.
     */
    public static TFVPracticeLabel selectPracticeLabelWithId(Context context, String teamDBPath, int practiceLabelId) {
        TFVPracticeLabelDbAdapter dbAdapter = new TFVPracticeLabelDbAdapter(context, teamDBPath);

        return dbAdapter.selectWithId(practiceLabelId);
    }

    public String getColour() {
        return mColour;
    }

    public short getDeleted() {
        return mDeleted;
    }

    public short getIsDefault() {
        return mIsDefault;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public String getLastChangeDate() {
        return mLastChangeDate;
    }

    public String getName() {
        return mName;
    }

    public String getPracticeLabelDescription() {
        return mPracticeLabelDescription;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setColour(final String colour) {
        mColour = colour;
    }

    public void setDeleted(final short deleted) {
        mDeleted = deleted;
    }

    public void setIsDefault(final short isDefault) {
        mIsDefault = isDefault;
    }

    public void setLanguageCode(final String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setLastChangeDate(final String lastChangeDate) {
        mLastChangeDate = lastChangeDate;
    }

    public void setName(final String mName) {
        this.mName = mName;
    }

    public void setPracticeLabelDescription(final String practiceLabelDescription) {
        mPracticeLabelDescription = practiceLabelDescription;
    }

    public void setRowId(final int mRowId) {
        this.mRowId = mRowId;
    }
}
