/*
 * Holds one record with a grade, a note, a change date, a player ID, a
 * practice-exercise-association ID and a row ID, and rebuilds such records from JSON.
 * getObjectList walks a JSON array in order and passes each element to newInstance. newInstance
 * maps each JSON key to the private field named "m" plus the key with its first letter
 * upper-cased, then sets that field by reflection according to its type. Keys with no matching
 * field are skipped, and fields missing from the JSON keep their Java defaults.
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

public class TFVPlayerExerciseAssoc implements Serializable {
    private static final long serialVersionUID = -3113421552895607016L;
    /**
     * Field names are part of the JSON mapping: the key "grade" reaches this field as "m" +
     * "Grade", so renaming a field stops its key from being read.
     */
    private double mGrade;
    private String mLastChangeDate;
    private String mNote;
    private int mPlayerID;
    private int mPracticeExerciseAssocID;
    private int mRowId;

    /**
     * Implement the static methods necessary for implementing by reflection of database object
     */

    public static ArrayList<Object> getObjectList(JSONArray jSONList) throws IllegalAccessException, JSONException {
        // The assert only runs when assertions are enabled, so it is a debugging check and does
        // not guard release code.
        assert jSONList != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSONLIST NULL \n########";

        /** Crate the return list object*/
        ArrayList<Object> list = new ArrayList<>();

        /** Build the list of objects */
        for (int i = 0; i < jSONList.length(); i++) {
            // Elements are converted in array order, so list index i matches array index i. An
            // element that is not a JSON object makes getJSONObject throw JSONException, which
            // propagates and discards the partial list.
            list.add(newInstance(jSONList.getJSONObject(i)));
        }

        /** return results */
        return list;
    }

    public static TFVPlayerExerciseAssoc newInstance(JSONObject json) throws IllegalAccessException {
        // With assertions disabled a null json gets past this line, and the null check below then
        // returns a record with every field at its default.
        assert json != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() +
                ".\n# JSON NULL \n########";

        /** Create the object to be returned */
        TFVPlayerExerciseAssoc record = new TFVPlayerExerciseAssoc();

        /** Assign the fields */
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // Builds the field name from the key: "playerID" becomes "mPlayerID" and
                    // "PlayerID" does too, but "playerid" finds no field. Locale.US keeps the
                    // upper-casing independent of the device locale. The private fields can be set
                    // without setAccessible because the reflective call is made from inside the
                    // declaring class.
                    Field campo = TFVPlayerExerciseAssoc.class.getDeclaredField("m" + (key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1, key.length())));
                    if (campo.getType().equals(int.class)) {
                        // optInt yields 0 when the value cannot be read as a number.
                        campo.setInt(record, json.optInt(key));
                    } else if (campo.getType().equals(String.class)) {
                        // A JSON null is stored as a Java null instead of going through optString.
                        campo.set(record, json.isNull(key) ? null : json.optString(key));
                    } else if (campo.getType().equals(double.class)) {
                        // optDouble yields NaN for a non-numeric value, and Field.set unboxes the
                        // Double into the primitive field.
                        campo.set(record, json.optDouble(key));
                    }
                } catch (NoSuchFieldException e) {
                    // Keys without a matching field are ignored, so the other keys of the same
                    // object are still applied.
                    continue;
                }
            }
        }

        /** Return result */
        return record;
    }

    public double getGrade() {
        return mGrade;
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

    public int getPracticeExerciseAssocID() {
        return mPracticeExerciseAssocID;
    }

    public int getRowId() {
        return mRowId;
    }

    public void setGrade(final double mGrade) {
        this.mGrade = mGrade;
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

    public void setPracticeExerciseAssocID(final int practiceExerciseAssocID) {
        mPracticeExerciseAssocID = practiceExerciseAssocID;
    }

    public void setRowId(final int mRowId) {
        this.mRowId = mRowId;
    }
}
