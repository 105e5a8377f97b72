/*
 * Stores soccer game events in one SQLite table and maps its rows to and from TFVGameEvent
 * objects, holding the table, index and trigger DDL as string constants for use by other code.
 * Each data method brackets its work with open() and close() inherited from TFVDbAdapterBase,
 * taking a read lock for queries and a write lock for changes, and uses the db handle that open()
 * prepares. Text notes pass through escapeSpecialCharsInProperties before every insert and update.
 * saveClientObject and saveObjectForcingID route to update, insert or delete, and the row readers
 * share one fixed column list.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVGameEvent;
import com.dalterix.soccer.client.android.framework.model.GameEventColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for the GameEvent table. It passes the table name to the base class, and implements the
 * shared adapter contract with GameEventColumns as the selector type for update and
 * selectFieldValue.
 */
@SuppressLint("SimpleDateFormat")
public class TFVGameEventDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVGameEvent, GameEventColumns> {

    //TABLE
    public static final String N4C_TABLE_GAME_EVENT = "GameEvent";
    /**
     * Column names used by insert, update and the queries; SQLite compares column names without
     * regard to case, so the lower-case "gameID" in the delete and select filters still matches
     * GameID.
     */
    public static final String N4C_TAB_GAME_EVENT_FIELD_GAME_ID = "GameID";
    public static final String N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID = "PlayerID";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_ID = "eventID";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME = "EventTime";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE = "EventZone";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE = "eventType";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE = "eventTextNote";
    public static final String N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
    public static final String N4C_TAB_GAME_EVENT_FIELD_EVENT_PART = "EventPart";

    /**
     * Because rowID is declared INTEGER and is the sole primary key, SQLite treats it as the
     * table's rowid, so an insert that omits it gets the next free id. EventTextNote defaults to
     * an empty string and EventPart to 1 when a column is left out of an insert.
     */
    public static final String N4C_CREATE_TABLE_GAME_EVENT =
            "CREATE TABLE " + N4C_TABLE_GAME_EVENT +
                    " (rowID INTEGER NOT NULL," +
                    N4C_TAB_GAME_EVENT_FIELD_GAME_ID + " INTEGER NOT NULL," +
                    N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID + " INTEGER," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ID + " INTEGER NOT NULL," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME + " INTEGER NOT NULL," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE + " VARCHAR (50)," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE + " INTEGER NOT NULL," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE + " VARCHAR (5000) DEFAULT ''," +
                    N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE + " DATETIME DEFAULT current_timestamp," +
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_PART + " INTEGER DEFAULT 1," +
                    "PRIMARY KEY (rowID)," +
                    "FOREIGN KEY ("+N4C_TAB_GAME_EVENT_FIELD_GAME_ID+") REFERENCES Game (rowID)"+
                    "FOREIGN KEY ("+N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID+") REFERENCES Player (rowID)" +
                    ");";

    /**
     * Drops the table only if it exists, so it can run on a database where the table was never
     * created.
     */
    public static final String N4C_DROP_TABLE_GAME_EVENT =
            "DROP TABLE IF EXISTS " + N4C_TABLE_GAME_EVENT;


    //INDEX
    public static final String N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_ID = "indexGameEventID";
    /**
     * Each index pair below has a create statement and an "IF EXISTS" drop statement; the GameID,
     * PlayerID and EventZone indexes serve filters on those columns.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_ID =
            "CREATE INDEX "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_ID +" ON " + N4C_TABLE_GAME_EVENT +" (rowID ASC);";
    public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_ID =
            "DROP INDEX IF EXISTS "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_ID;

    public static final String N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_GAME_ID = "indexGameEventGameID";
    public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_GAME_ID =
            "CREATE INDEX "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_GAME_ID +" ON " + N4C_TABLE_GAME_EVENT +" (GameID ASC);";
    public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_GAME_ID =
            "DROP INDEX IF EXISTS "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_GAME_ID;

    public static final String N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_PLAYER_ID = "indexGameEventPlayerID";
    public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_PLAYER_ID =
            "CREATE INDEX "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_PLAYER_ID +" ON " + N4C_TABLE_GAME_EVENT +" (PlayerID ASC);";
    public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_PLAYER_ID =
            "DROP INDEX IF EXISTS "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_PLAYER_ID;

    public static final String N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_EVENT_ZONE = "indexGameEventEventZone";
    public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_EVENT_EVENT_ZONE =
            "CREATE INDEX "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_EVENT_ZONE +" ON " + N4C_TABLE_GAME_EVENT + " (EventZone ASC);";
    public static final String N4C_DROP_INDEX_FOR_TAB_GAME_EVENT_EVENT_ZONE =
            "DROP INDEX IF EXISTS "+ N4C_TAB_GAME_EVENT_INDEX_GAME_EVENT_EVENT_ZONE;

    //TRIGGER
    public static final String N4C_TAB_GAME_EVENT_TRIGGER_LAST_UPDATE = "trGameEventLastUpdate";
    /**
     * After any update of a row, rewrites that row's lastChangeDate to the current UTC time from
     * SQLite. So when this trigger is installed, a LAST_CHANGE_DATE value passed through update()
     * is replaced once the update finishes.
     */
    public static final String N4C_CREATE_TRIGGER_FOR_TAB_GAME_EVENT =
            "CREATE TRIGGER "+ N4C_TAB_GAME_EVENT_TRIGGER_LAST_UPDATE +" AFTER UPDATE ON " + N4C_TABLE_GAME_EVENT +" BEGIN " +
                    "UPDATE "+ N4C_TABLE_GAME_EVENT +" SET "+ N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE +" = DATETIME('now') "+
                    "WHERE rowID = NEW.rowID; "+
                    "END;";
    public static final String N4C_DROP_TRIGGER_FOR_TAB_GAME_EVENT =
            "DROP TRIGGER IF EXISTS "+ N4C_TAB_GAME_EVENT_TRIGGER_LAST_UPDATE;

    /**
     * pDBName and pCtx go to the base class, which owns the connection that open() and close()
     * manage.
     */
    public TFVGameEventDbAdapter(Context pCtx, String pDBName) {
        super(pCtx, pDBName, N4C_TABLE_GAME_EVENT);

    }


    /**
     * Counts rows whose EventPart equals part, for example part 2 builds "SELECT COUNT (*) FROM
     * GameEvent WHERE EventPart=2". Locale.US keeps the number in ASCII digits whatever the device
     * locale is.
     */
    public int countEventsByPart(int part){
        int result = 0;
        Cursor cur = null;
        try {
            open(LOCK_TYPE.READ_LOCK);
            String queryString = String.format(Locale.US,"SELECT COUNT (*) FROM %s WHERE %s=%d",
                    N4C_TABLE_GAME_EVENT,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_PART,
                    part);
            cur = db.rawQuery(queryString, null);
            // The count query yields one row; if the cursor is null or empty the result stays 0.
            if (cur != null && cur.moveToFirst()) {
                result = cur.getInt(0);
            }
        } catch (Exception pE) {
            // Any failure, while opening, querying or closing, makes the method return 0, so
            // callers cannot tell an error from a part with no events.
            result = 0;
        } finally{
            // The cursor is closed before the database connection, and close() runs on every path
            // so the read lock is released.
            if(cur != null){
                cur.close();
            }
            try {
                close();
            }catch (Exception pE){
                result = 0;
            }
        }

        return result;
    }

    /**
     * Deletes every event of one game through the base class deleteObjects, passing a where clause
     * such as " gameID=7" built from the id, and returns whatever deleteObjects returns.
     */
    public int deleteAllWithGameId(int pGameId){
        return this.deleteObjects( String.format(Locale.US," gameID=%d",pGameId));
    }

    /**
     * Escapes the note, then cuts it to 5000 characters to match the VARCHAR (5000) column.
     * Truncation comes after escaping, so the limit applies to the escaped text: a note that
     * escapes to 5002 characters keeps only its first 5000. The object is changed in place, so the
     * caller's instance holds the escaped note afterwards.
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVGameEvent pGameEvent){
        pGameEvent.setEventTextNote(StringEscapeUtils.escape(pGameEvent.getEventTextNote()));

        if(pGameEvent.getEventTextNote().length() > 5000){
            pGameEvent.setEventTextNote(pGameEvent.getEventTextNote().substring(0,5000));
        }
    }
    /**
     * Writes one event and returns its new row id, or -1 when nothing was inserted. With
     * pRowIdRequired true the object's own rowId is written, otherwise SQLite assigns one.
     */
    @Override
    public int insert(TFVGameEvent pGameEvent, boolean pRowIdRequired){

        // Escaping runs first so the stored note and the caller's object end up with the same
        // escaped, truncated text.
        escapeSpecialCharsInProperties(pGameEvent);
        assert (pGameEvent != null) : "\n########\n# FAIL in "+ CommonUtils.callerLocation()+".\n# INSERT in table - obj null \n########";
        int rowId = -1;
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues initialValues = new ContentValues();
            if(pRowIdRequired){
                initialValues.put("rowID", pGameEvent.getRowId());
            }
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_GAME_ID, pGameEvent.getGameID());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID, pGameEvent.getPlayerID());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_ID,pGameEvent.getEventID());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME,pGameEvent.getEventTime());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE,pGameEvent.getEventZone());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE,pGameEvent.getEventType());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE,pGameEvent.getEventTextNote());
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_PART,pGameEvent.getEventPart());
            // Every column is listed, so the object's values are stored as given and the column
            // defaults for EventTextNote, EventPart and lastChangeDate do not apply here.
            initialValues.put(N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE,pGameEvent.getLastChangeDate());
            // SQLiteDatabase.insert returns a long row id, or -1 on failure, and the value is
            // narrowed to int here.
            rowId = (int) db.insert(N4C_TABLE_GAME_EVENT, null,initialValues);
            assert (rowId > 0) : "\n########\n# FAIL in "+ CommonUtils.callerLocation()+".\n# INSERT in table "+N4C_TABLE_GAME_EVENT+" values: "+initialValues.toString()+" \n########";
        } catch (Exception e) {
            // Exceptions are passed on unchanged; the finally block still releases the write lock
            // first.
            throw e;
        } finally {
            close();
        }
        // Only a positive id is copied back into the object; 0 or the failure value -1 both come
        // out as -1.
        if(rowId > 0){
            pGameEvent.setRowId(rowId);
        } else {
            rowId = -1;
        }
        return rowId;
    }

    /**
     * Upserts by row id: an existing row is updated in every column, otherwise the object is
     * inserted keeping its own rowId. The return value differs by branch, a row count such as 1
     * after an update but the row id after an insert.
     */
    @Override
    public int saveClientObject(TFVGameEvent pGameEvent) {
        int resultId = -1;

        if (this.existsInDB(pGameEvent.getRowId())) {
            resultId = this.update(pGameEvent, null);
        } else {
            resultId = this.insert(pGameEvent, true);
        }
        return  resultId;
    }

    /**
     * Replaces any row holding the object's rowId by deleting it and inserting the object with
     * that same id. The insert runs even when the delete removed nothing, and its result, the row
     * id or -1, is returned.
     */
    @Override
    public int saveObjectForcingID(TFVGameEvent pGameEvent) {
        this.deleteObject(pGameEvent.getRowId());
        return  this.insert(pGameEvent, true);
    }

    /**
     * Returns the same list as selectAll, every event in the table; pCoachUserID does not take
     * part in the query.
     */
    public ArrayList<TFVGameEvent> selectAllFromChoach(String pCoachUserID){
        return this.selectWhere(null);
    }
    @Override
    public ArrayList<TFVGameEvent> selectAll(){
        return this.selectWhere(null);
    }
    /**
     * Reads all events matching pWhereCondition, or every event when it is null, into new
     * TFVGameEvent objects. The result is an empty list when no row matches and null only if the
     * query returns no cursor.
     */
    @Override
    public ArrayList<TFVGameEvent> selectWhere(String pWhereCondition) {

        ArrayList<TFVGameEvent> resultGameEvents = null;
        Cursor cursor = null;
        try {
            open(LOCK_TYPE.READ_LOCK);

            String[] columns = new String[] {
                    "rowID",
                    N4C_TAB_GAME_EVENT_FIELD_GAME_ID,
                    N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ID,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_PART,
                    N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE
            };
            // Sorting by EventPart then EventTime, both descending, lists the latest part first
            // and the latest time inside each part first: rows (part 1, time 40), (part 2, time 5)
            // and (part 2, time 30) come back as (2,30), (2,5), (1,40).
            cursor = db.query(N4C_TABLE_GAME_EVENT, columns, pWhereCondition, null,
                    null, null, "EventPart DESC, EventTime DESC");

            if (cursor != null) {
                TFVGameEvent newGameEvent = null;
                resultGameEvents = new ArrayList<TFVGameEvent>();
                // The do-while reads the current row before moving, so moveToFirst must succeed
                // first; an empty cursor leaves the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        newGameEvent = new TFVGameEvent();

                        newGameEvent.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                        newGameEvent.setGameID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_GAME_ID)));
                        newGameEvent.setPlayerID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID)));
                        newGameEvent.setEventID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ID)));
                        // EventTime, EventType and EventPart are read as short values, while the
                        // ids use getInt.
                        newGameEvent.setEventTime(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME)));
                        newGameEvent.setEventZone(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE)));
                        newGameEvent.setEventType(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE)));
                        newGameEvent.setEventTextNote(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE)));
                        newGameEvent.setEventPart(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_PART)));
                        newGameEvent.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE)));


                        resultGameEvents.add(newGameEvent);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            throw e;
        } finally {

            // The cursor is closed and cleared before close() releases the read lock, on both the
            // normal path and the rethrow path.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            close();

        }

        return resultGameEvents;
    }

    /**
     * Writes the chosen columns of one event to the row whose rowID equals the object's rowId and
     * returns how many rows changed, 0 when no row has that id. A null pFields means every column
     * in GameEventColumns.
     */
    @Override
    public int update(TFVGameEvent pGameEvent, GameEventColumns[] pFields) {

        int numRowsAffected = 0;
        // The note is escaped and truncated before the values are collected, as in insert.
        escapeSpecialCharsInProperties(pGameEvent);

        assert (pGameEvent != null) : "\n########\n# FAIL in "+ CommonUtils.callerLocation()+".\n# UPDATE in table - obj null \n########";
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            if(pFields == null){
                pFields = GameEventColumns.values();
            }

            ContentValues updateValues = new ContentValues();
            if (pFields != null) {
                // Each selector adds one column to the update; rowID is never among them, so this
                // method cannot move a row to another id. A selector listed twice just puts the
                // same value again.
                for (GameEventColumns column : pFields) {
                    switch (column) {
                        case GAME_ID:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_GAME_ID, pGameEvent.getGameID());
                            break;
                        case PLAYER_ID:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID, pGameEvent.getPlayerID());
                            break;
                        case EVENT_ID:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_ID, pGameEvent.getEventID());
                            break;
                        case EVENT_TIME:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME, pGameEvent.getEventTime());
                            break;
                        case EVENT_ZONE:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE, pGameEvent.getEventZone());
                            break;
                        case EVENT_TYPE:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE, pGameEvent.getEventType());
                            break;
                        case EVENT_TEXT_NOTE:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE, pGameEvent.getEventTextNote());
                            break;
                        case EVENT_PART:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_EVENT_PART, pGameEvent.getEventPart());
                            break;
                        case LAST_CHANGE_DATE:
                            updateValues.put(N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE, pGameEvent.getLastChangeDate());
                            break;
                    }
                }
            }
            // The update still runs when no columns were collected, as long as assertions are
            // disabled.
            assert (updateValues.size()>0) : "\n########\n# FAIL in "+ CommonUtils.callerLocation()+".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
            // The row id goes into the where clause as a formatted integer, so only the row with
            // exactly that rowID is touched.
            numRowsAffected = db.update(N4C_TABLE_GAME_EVENT, updateValues,
                    String.format(Locale.US,"rowID = %d", pGameEvent.getRowId()), null);
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }
        return numRowsAffected;
    }

    /**
     * Loads the single event with the given row id, or returns null when no row has it. A fresh
     * object is filled, but only handed out through newObject once a row has been read.
     */
    @Override
    public TFVGameEvent selectWithId(int pRowId) {

        TFVGameEvent mGameEvent = null;
        TFVGameEvent newObject = null;
        Cursor cursor = null;
        try {
            open(LOCK_TYPE.READ_LOCK);

            mGameEvent = new TFVGameEvent();
            String[] columns = new String[] {
                    "rowID",
                    N4C_TAB_GAME_EVENT_FIELD_GAME_ID,
                    N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ID,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE,
                    N4C_TAB_GAME_EVENT_FIELD_EVENT_PART,
                    N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE
            };
            cursor = db.query(N4C_TABLE_GAME_EVENT, columns,
                    String.format(Locale.US,"rowID = %d", pRowId), null,
                    null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    mGameEvent.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                    mGameEvent.setGameID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_GAME_ID)));
                    mGameEvent.setPlayerID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID)));
                    mGameEvent.setEventID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ID)));
                    mGameEvent.setEventTime(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME)));
                    mGameEvent.setEventZone(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE)));
                    mGameEvent.setEventType(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE)));
                    mGameEvent.setEventTextNote(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE)));
                    mGameEvent.setEventPart(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_PART)));
                    mGameEvent.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE)));

                    newObject = mGameEvent;
                }
            }

        } catch (Exception e) {
            throw e;
        } finally {

            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            close();

        }


        return newObject;
    }

    /**
     * Returns the requested columns of one row as strings, in the same order as pFieldToSelect, or
     * null when the row does not exist. Numeric columns come back in their text form, for example
     * an EventPart of 2 as "2".
     */
    @Override
    public String[] selectFieldValue(int pRowId, GameEventColumns[] pFieldToSelect) {
        String[] fieldValues = null;
        assert (pFieldToSelect.length > 0) : "\n########\n# FAIL in "+ CommonUtils.callerLocation()+".\n# FIELDS NOT INDICATED \n########";
        Cursor cursor = null;
        try {
            open(LOCK_TYPE.READ_LOCK);

            // columns is built parallel to pFieldToSelect, so position i of the query, and of the
            // result, always belongs to selector i.
            String[] columns = new String[pFieldToSelect.length];
            if (pFieldToSelect != null) {
                for (int i = 0; i < pFieldToSelect.length; i++) {
                    switch (pFieldToSelect[i]) {
                        case GAME_ID:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_GAME_ID;
                            break;
                        case PLAYER_ID:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID;
                            break;
                        case EVENT_ID:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_ID;
                            break;
                        case EVENT_TIME:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME;
                            break;
                        case EVENT_ZONE:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE;
                            break;
                        case EVENT_TYPE:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE;
                            break;
                        case EVENT_TEXT_NOTE:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE;
                            break;
                        case EVENT_PART:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_EVENT_PART;
                            break;
                        case LAST_CHANGE_DATE:
                            columns[i] = N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE;
                            break;
                    }
                }

            }
            cursor = db.query(N4C_TABLE_GAME_EVENT, columns,
                    String.format(Locale.US,"rowID = %d", pRowId), null,
                    null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The result array is only created once a row is found, which is why a missing
                    // row yields null rather than an array of nulls.
                    fieldValues = new String[pFieldToSelect.length];
                    for (int i = 0; i < pFieldToSelect.length; i++) {
                        switch (pFieldToSelect[i]) {
                            case GAME_ID:
                                // Values are looked up by column name rather than by position, so
                                // a column selected twice yields the same value at both positions.
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_GAME_ID));
                                break;
                            case PLAYER_ID:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_PLAYER_ID));
                                break;
                            case EVENT_ID:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ID));
                                break;
                            case EVENT_TIME:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TIME));
                                break;
                            case EVENT_ZONE:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_ZONE));
                                break;
                            case EVENT_TYPE:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TYPE));
                                break;
                            case EVENT_TEXT_NOTE:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_TEXT_NOTE));
                                break;
                            case EVENT_PART:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_EVENT_PART));
                                break;
                            case LAST_CHANGE_DATE:
                                fieldValues[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_GAME_EVENT_FIELD_LAST_CHANGE_DATE));
                                break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            throw e;
        } finally {

            // Same cleanup order as the other readers: cursor first, then the connection.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            close();

        }

        return fieldValues;
    }

    /**
     * Lists one game's events through selectWhere, so they share its ordering by part and then
     * time, both descending, and its empty-list result when the game has none.
     */
    public ArrayList<TFVGameEvent> selectAllWithGameId(int pGameId)
    {
        return this.selectWhere(String.format(Locale.US," gameID=%d ",pGameId));
    }

}
