/*
 * Links a game event id to a player id, built from JSON the same way as a game event. Each key
 * gets an "m" prefix and an upper-cased first letter to name a field, and its value is written by
 * reflection into the matching int or String field. getObjectList builds one instance per element
 * of a JSON array.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVGameEventPlayers implements Serializable {
    private static final long serialVersionUID = -7803788519131711243L;

    private int mRowId;
    private int mGameEventID;
    private int mPlayerID;
    private String mLastChangeDate;

    public TFVGameEventPlayers() {
    }

    /**
     * Throws JSONException if any element is not a JSON object, and in that case no list is
     * returned.
     */
    public static ArrayList<Object> getObjectList(JSONArray objectList) throws IllegalAccessException, JSONException {
        ArrayList<Object> objs = new ArrayList<Object>();

        for (int i = 0; i < objectList.length(); i++) {
            objs.add(TFVGameEventPlayers.newInstance(objectList.getJSONObject(i)));
        }

        return objs;
    }

    public static TFVGameEventPlayers newInstance(JSONObject objAttributes) throws IllegalAccessException {
        TFVGameEventPlayers object = new TFVGameEventPlayers();

        if (objAttributes != null) {
            Iterator<String> iterator = objAttributes.keys();
            while (iterator.hasNext()) {
                String objPropName = iterator.next();

                // JSON key "playerID" maps to field "mPlayerID"
                String fieldName = "m" + objPropName.substring(0, 1).toUpperCase(Locale.US) + objPropName.substring(1, objPropName.length());

                Field field;
                try {
                    // Keys that match no field throw NoSuchFieldException and are skipped. Only
                    // int and String fields are written, so there is no number parsing that could
                    // fail here.
                    field = object.getClass().getDeclaredField(fieldName);

                    if (field.getType().equals(int.class)) {
                        // A value that optInt cannot read as a number stores 0, so a bad
                        // "playerID" looks like player 0.
                        field.setInt(object, objAttributes.optInt(objPropName));
                    } else if (field.getType().equals(String.class)) {
                        field.set(object, objAttributes.optString(objPropName));
                    }
                } catch (NoSuchFieldException e) {
                    continue;
                }
            }
        }

        // With a null objAttributes, the ids stay 0 and the date stays null.
        return object;
    }

    public int getGameEventID() {
        return mGameEventID;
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

    public void setGameEventID(int gameEventID) {
        this.mGameEventID = gameEventID;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.mLastChangeDate = lastChangeDate;
    }

    public void setPlayerID(int playerID) {
        this.mPlayerID = playerID;
    }

    public void setRowId(int rowId) {
        this.mRowId = rowId;
    }
}
