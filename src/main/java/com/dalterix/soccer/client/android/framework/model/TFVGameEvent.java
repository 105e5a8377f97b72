/*
 * Holds one game event read from JSON. newInstance walks the object's keys and turns each key into
 * a field name by adding an "m" prefix and upper-casing the first letter. It then writes the value
 * by reflection into the matching int, String or short field. getObjectList applies newInstance to
 * every element of a JSON array. Keys with no matching field are left unset, and so are fields of
 * any other type, so the external fields change only through their setters.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVGameEvent implements Serializable {
    private static final long serialVersionUID = 7910487399101649092L;

    private int mRowId;
    private int mEventID;
    private int mGameID;
    private int mPlayerID;
    /**
     * mEventType and mEventPart are the only short fields, so they alone go through the text
     * parsing branch of newInstance.
     */
    private short mEventType;
    private int mEventTime;
    private short mEventPart;
    private String mEventZone;
    private String mEventTextNote;
    private String mLastChangeDate;

    //External properties
    private TFVPlayer mExternalPlayer;
    /**
     * A key "externalPlayerIdsInFieldOnEventMoment" does find this field, but its ArrayList type
     * matches no branch in newInstance, so only the setter fills it.
     */
    private ArrayList<Integer> mExternalPlayerIdsInFieldOnEventMoment;
    private ArrayList<String> mExternalPlayerNameInFieldOnEventMoment;
    private String mExternalEventDescription;
    private TFVGameEvent mExternalDualEvent;

    public TFVGameEvent() {
    }

    /**
     * Builds one event per array element, in array order. getJSONObject throws JSONException if an
     * element is not a JSON object. The list is typed Object, so callers must cast each entry.
     */
    public static ArrayList<Object> getObjectList(JSONArray objectList) throws IllegalAccessException, JSONException {
        ArrayList<Object> objs = new ArrayList<Object>();

        for (int i = 0; i < objectList.length(); i++) {
            objs.add(TFVGameEvent.newInstance(objectList.getJSONObject(i)));
        }

        return objs;
    }

    @SuppressLint("SimpleDateFormat")
    public static TFVGameEvent newInstance(JSONObject objAttributes) throws IllegalAccessException {
        TFVGameEvent object = new TFVGameEvent();

        if (objAttributes != null) {
            // Each key is visited once. A key that fails to map is skipped rather than failing the
            // whole object.
            Iterator<String> iterator = objAttributes.keys();
            while (iterator.hasNext()) {
                String objPropName = iterator.next();

                // JSON key "eventID" maps to field "mEventID"
                String fieldName = "m" + objPropName.substring(0, 1).toUpperCase(Locale.US) + objPropName.substring(1, objPropName.length());

                Field field;
                try {
                    // getDeclaredField sees only fields declared in this class, private ones
                    // included, and throws NoSuchFieldException for any other name. The lookup and
                    // the write both run inside this class, so the private fields are writable
                    // without setAccessible.
                    field = object.getClass().getDeclaredField(fieldName);

                    if (field.getType().equals(int.class)) {
                        // optInt coerces numeric text, so both "12" and 12 store 12. A value that
                        // cannot be read as a number stores 0.
                        field.setInt(object, objAttributes.optInt(objPropName));
                    } else if (field.getType().equals(String.class)) {
                        // optString turns non-string values into text, so a key "eventZone" with
                        // the number 5 stores "5".
                        field.set(object, objAttributes.optString(objPropName));
                    } else if (field.getType().equals(short.class)) {
                        String value = objAttributes.optString(objPropName);
                        // An empty string stands for 0 here; any other text that is not a
                        // short, such as "3.5", "40000" or null, leaves the field at 0.
                        if (value.equals("")) value = "0";
                        // Short.parseShort accepts whole numbers from -32768 to 32767. For
                        // example, "2" sets the field to 2.
                        field.setShort(object, Short.parseShort(value));
                    }
                } catch (NoSuchFieldException e) {
                    // Reached for keys such as "serialVersionUID", which would look for a field
                    // "mSerialVersionUID" that does not exist.
                    continue;
                } catch (NumberFormatException e) {
                    // Values that do not fit a short are skipped, leaving the field at its default.
                    continue;
                }
            }
        }

        // A null objAttributes still yields a new event, with every int and short at 0 and every
        // reference at null.
        return object;
    }

    public int getEventID() {
        return mEventID;
    }

    public short getEventPart() {
        return mEventPart;
    }

    public String getEventTextNote() {
        return mEventTextNote;
    }

    public int getEventTime() {
        return mEventTime;
    }

    public short getEventType() {
        return mEventType;
    }

    public String getEventZone() {
        return mEventZone;
    }

    public TFVGameEvent getExternalDualEvent() {
        return mExternalDualEvent;
    }

    public String getExternalEventDescription() {
        return mExternalEventDescription;
    }

    public TFVPlayer getExternalPlayer() {
        return mExternalPlayer;
    }

    public ArrayList<Integer> getExternalPlayerIdsInFieldOnEventMoment() {
        return mExternalPlayerIdsInFieldOnEventMoment;
    }

    public ArrayList<String> getExternalPlayerNameInFieldOnEventMoment() {
        return mExternalPlayerNameInFieldOnEventMoment;
    }

    public int getGameID() {
        return mGameID;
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

    public void setEventID(int eventID) {
        this.mEventID = eventID;
    }

    public void setEventPart(short eventPart) {
        this.mEventPart = eventPart;
    }

    public void setEventTextNote(String eventTextNote) {
        this.mEventTextNote = eventTextNote;
    }

    public void setEventTime(int eventTime) {
        this.mEventTime = eventTime;
    }

    public void setEventType(short eventType) {
        this.mEventType = eventType;
    }

    public void setEventZone(String eventZone) {
        this.mEventZone = eventZone;
    }

    public void setExternalDualEvent(TFVGameEvent externalDualEvent) {
        this.mExternalDualEvent = externalDualEvent;
    }

    public void setExternalEventDescription(String externalEventDescription) {
        this.mExternalEventDescription = externalEventDescription;
    }

    public void setExternalPlayer(TFVPlayer externalPlayer) {
        this.mExternalPlayer = externalPlayer;
    }

    public void setExternalPlayerIdsInFieldOnEventMoment(ArrayList<Integer> externalPlayerIdsInFieldOnEventMoment) {
        this.mExternalPlayerIdsInFieldOnEventMoment = externalPlayerIdsInFieldOnEventMoment;
    }

    public void setExternalPlayerNameInFieldOnEventMoment(ArrayList<String> externalPlayerNameInFieldOnEventMoment) {
        this.mExternalPlayerNameInFieldOnEventMoment = externalPlayerNameInFieldOnEventMoment;
    }

    public void setGameID(int gameID) {
        this.mGameID = gameID;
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
