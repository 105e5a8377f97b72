/*
 * Stores one player's note for one game and reads such notes either from JSON or from the local
 * database. newInstance maps each JSON key to a field by adding an "m" prefix and upper-casing the
 * first letter, then writes int, String and short values by reflection. getObjectList repeats that
 * for every array element. getLastThreeGamePlayerNotes loads a player's notes through
 * TFVGamePlayerNoteDbAdapter and passes each note to PracticeDataHelper.populateExternalFields
 * before returning the list. The external fields are never set from JSON, since their types match
 * no branch in newInstance.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalterix.soccer.client.android.framework.model.db.TFVGamePlayerNoteDbAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVGamePlayerNote implements Serializable {
    private static final long serialVersionUID = 3769241728055943146L;
    
    private int mRowId;
    private int mGammeID;
    private int mPlayerID;
    private int mPositionIDGamme;
    private short mPlayedTime;
    private String mNote;
    private String mLastChangeDate;
    private short mConvocado;

    //External properties
    private TFVGame mExternalGame;
    private String mExternalPositionDescription;

    /**
     * Returns exactly what the adapter returns, null included. Each note is passed in list order
     * with the same context and dbName and a null last argument. With a null list, nothing is
     * populated.
     */
    public static ArrayList<TFVGamePlayerNote> getLastThreeGamePlayerNotes(Context context, String dbName, int playerID) {
    	TFVGamePlayerNoteDbAdapter gamePlayerNoteDbAdapter = new TFVGamePlayerNoteDbAdapter(context, dbName);
    	ArrayList<TFVGamePlayerNote> gamePlayerNoteList = gamePlayerNoteDbAdapter.getLastThreeGamePlayerNotes(playerID);
    	
    	if(gamePlayerNoteList != null) {
	    	for(int i = 0; i < gamePlayerNoteList.size(); i++) {
	    		PracticeDataHelper.populateExternalFields(context, dbName, gamePlayerNoteList.get(i), null);
	    	}
	    	
	    	return gamePlayerNoteList;
    	}
    	else {
    		return gamePlayerNoteList;
    	}
    }
    
    public TFVGamePlayerNote() {
    }

    public static ArrayList<Object> getObjectList(JSONArray objectList) throws IllegalAccessException, JSONException {
        ArrayList<Object> objs = new ArrayList<Object>();

        for (int i = 0; i < objectList.length(); i++) {
            objs.add(TFVGamePlayerNote.newInstance(objectList.getJSONObject(i)));
        }

        return objs;
    }

    @SuppressLint("SimpleDateFormat")
    public static TFVGamePlayerNote newInstance(JSONObject objAttributes) throws IllegalAccessException {
        TFVGamePlayerNote object = new TFVGamePlayerNote();

        if (objAttributes != null) {
            Iterator<String> iterator = objAttributes.keys();
            while (iterator.hasNext()) {
                String objPropName = iterator.next();

                // JSON key "playerID" maps to field "mPlayerID"
                String fieldName = "m" + objPropName.substring(0, 1).toUpperCase(Locale.US) + objPropName.substring(1, objPropName.length());

                Field field;
                try {
                    // Only NoSuchFieldException is caught in this method, so keys without a
                    // matching field are skipped but other failures are not.
                    field = object.getClass().getDeclaredField(fieldName);

                    if (field.getType().equals(int.class)) {
                        field.setInt(object, objAttributes.optInt(objPropName));
                    } else if (field.getType().equals(String.class)) {
                        field.set(object, objAttributes.optString(objPropName));
                    } else if (field.getType().equals(short.class)) {
                        String value = objAttributes.optString(objPropName);
                        if(value.equals("")) value = "0";
                        // The empty string is turned into 0 before parsing. Unlike the short
                        // branch of TFVGameEvent, a NumberFormatException here is not caught. A
                        // value such as "3.5" for playedTime or convocado therefore propagates out
                        // of newInstance and out of getObjectList.
                        field.setShort(object, Short.parseShort(value));
                    }
                } catch (NoSuchFieldException e) {
                    continue;
                }
            }
        }

        // With a null objAttributes, the note keeps every default: 0 for numbers and null for
        // references.
        return object;
    }
    

	public short getConvocado() {
		return mConvocado;
	}

	public TFVGame getExternalGame() {
		return mExternalGame;
	}

	public String getExternalPositionDescription() {
		return mExternalPositionDescription;
	}

	public int getGammeID() {
		return mGammeID;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public String getNote() {
		return mNote;
	}

	/**
	 * Widens the stored short, so callers get an int while setPlayedTime still takes a short.
	 */
	public int getPlayedTime() {
		return mPlayedTime;
	}

	public int getPlayerID() {
		return mPlayerID;
	}

	public int getPositionIDGamme() {
		return mPositionIDGamme;
	}

	public int getRowId() {
		return mRowId;
	}

	public void setConvocado(short convocado) {
		this.mConvocado = convocado;
	}

	public void setExternalGame(TFVGame externalGame) {
		this.mExternalGame = externalGame;
	}

	public void setExternalPositionDescription(String externalPositionDescription) {
		this.mExternalPositionDescription = externalPositionDescription;
	}

	public void setGammeID(int gammeID) {
		this.mGammeID = gammeID;
	}

	public void setLastChangeDate(String lastChangeDate) {
		this.mLastChangeDate = lastChangeDate;
	}

	public void setNote(String note) {
		this.mNote = note;
	}

	public void setPlayedTime(short playedTime) {
		this.mPlayedTime = playedTime;
	}

	public void setPlayerID(int playerID) {
		this.mPlayerID = playerID;
	}

	public void setPositionIDGamme(int positionIDGamme) {
		this.mPositionIDGamme = positionIDGamme;
	}

	public void setRowId(int rowId) {
		this.mRowId = rowId;
	}
}
