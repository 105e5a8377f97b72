package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.GamePlayerColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implementation DbAdapter for the GamePlayerNote table.
 */
public class TFVGamePlayerNoteDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVGamePlayerNote, GamePlayerColumns> {

    public static final String N4C_TABLE_GAME_PLAYER_NOTE           = "GamePlayerNote";

    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID      = "gammeID";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID     = "playerID";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE    = "note";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME     = "playedTime";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO             = "convocado";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME             = "positionIDGamme";
    public static final String N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE             = "lastChangeDate";

    /**
     * Each player has at most one note per game, because of UNIQUE (playerID, gammeID). A second
     * insert for the same pair fails, and insert() then returns -1. The column defaults (45 played
     * minutes, convocado 1, position 0, current timestamp) apply only when insert leaves those
     * keys out. insert() always supplies them.
     */
    public static final String N4C_CREATE_TABLE_GAME_PLAYER_NOTE =
            "CREATE TABLE GamePlayerNote ("
                    + "rowID INTEGER NOT NULL,"
                    + "gammeID INTEGER NOT NULL,"
                    + "playerID INTEGER NOT NULL,"
                    + "note VARCHAR (8000),"
                    + "playedTime INTEGER DEFAULT 45,"
                    + "convocado INTEGER DEFAULT 1,"
                    + "positionIDGamme INTEGER DEFAULT 0,"
                    + "lastChangeDate DATETIME DEFAULT current_timestamp,"
                    + "UNIQUE (playerID, gammeID),"
                    + "FOREIGN KEY (gammeID) REFERENCES GamePlayerNote (rowID),"
                    + "FOREIGN KEY (playerID) REFERENCES Player (rowID),"
                    + "FOREIGN KEY (positionIDGamme) REFERENCES Position (rowID),"
                    + "PRIMARY KEY (rowID)"
                    + ");";

    public static final String N4C_DROP_TABLE_GAME_PLAYER_NOTE =
            "DROP TABLE IF EXISTS GamePlayerNote";

    public static final String N4C_TAB_GAME_PLAYER_NOTE_INDEX_GAME_PLAYER_NOTE_ID     = "indexGamePlayerNoteID";

    public static final String N4C_CREATE_INDEX_FOR_TAB_GAME_PLAYER_NOTE_ID =
            "CREATE INDEX indexGamePlayerNoteID ON GamePlayerNote (gammeID, playerID);";

    public static final String N4C_DROP_INDEX_FOR_TAB_GAME_PLAYER_NOTE_ID =
            "DROP INDEX IF EXISTS indexGamePlayerNoteID";

    /**
     * public constructor
     *
     * @param _context the Context within to work
     * @param playerID passed on to the base adapter
     */
    public TFVGamePlayerNoteDbAdapter(Context _context, String playerID) {
        // The table name is handed to the base adapter, which serves the shared delete and exists
        // calls used above.
        super(_context, playerID, N4C_TABLE_GAME_PLAYER_NOTE);
    }

    /**
     * Assoc all required players from a new game creation from transition.
     *
     * @param gameId the game id
     * @return true if all went as expected
     */
    public boolean assocAllNotesWithTemporaryGammeIdTo(int gameId) {

        boolean resultado = true;
        Cursor mCursor = null;
        try {
            // The write lock is held from here until close() in the finally block. The move from
            // the temporary id -1 therefore happens as one locked step.
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
            // -1 is the temporary game id
            String sqlQuery = String.format(Locale.US,
                    "UPDATE %s " +
                            "SET %s=%d " +
                            "WHERE %s=%d",
                    N4C_TABLE_GAME_PLAYER_NOTE,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, gameId,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, -1
            );

            // rawQuery is used to run an UPDATE here. Both ids go through %d with Locale.US, so
            // only plain ASCII digits reach the SQL text.
            mCursor = db.rawQuery(sqlQuery, null);
            // rawQuery is lazy: the statement only runs once the cursor is moved
            if (mCursor != null) {
                mCursor.moveToFirst();
            }

        } catch (Exception eL) {
            //TODO: LOG asociacion fallida
            throw eL;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            // The lock is released even when the query throws.
            close();
        }
        // This is true whenever no exception is thrown, even if no row had the temporary id.
        return resultado;

    }

    /**
     * Delete all the notes from gamme.
     *
     * @param gammeID the gamme id
     * @return true if all went well
     */
    public boolean deleteAllNotesFromGamme(int gammeID) {
        //We delete and return result
        String _where = String.format(Locale.US, " %s=%d", N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, gammeID);
        // False means nothing matched, not only that something failed. A game with no notes also
        // gives false.
        return deleteObjects(_where) > 0;
    }

    /**
     * Delete all the notes with temporal game value.
     *
     * @return true if all went well
     */
    public boolean deleteAllNotesWithTemporaryGammeId() {
        // -1 is the temporary game id
        return deleteAllNotesFromGamme(-1);
    }

    /**
     * Method to escape String properties if neccessary.
     *
     * @param gpn the GamePlayerNote
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVGamePlayerNote gpn) {
        // The text is escaped before it is cut, so the 8000 limit counts escaped characters. That
        // limit matches the VARCHAR (8000) column.
        gpn.setNote(StringEscapeUtils.escape(gpn.getNote()));
        //Note can't exceed 8000 chars
        if (gpn.getNote().length() > 8000) {
            gpn.setNote(gpn.getNote().substring(0, 8000));
        }
    }

    /**
     * Get last three (3) game player notes for a player
     *
     * @param playerID the player id
     * @return list of the last three TFVGamePlayerNote objects or null
     */
    public ArrayList<TFVGamePlayerNote> getLastThreeGamePlayerNotes(int playerID) {

        ArrayList<TFVGamePlayerNote> result = null;
        Cursor c = null;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // The doubled '%%s' is needed because String.format would otherwise consume it. SQLite
            // then receives strftime('%s', ...), which compares epoch seconds, so games dated in
            // the future are left out. Rows come newest game first, capped at three.
            String sqlQuery = String.format(Locale.US,
                    "SELECT GPN.*" +
                            "             FROM %s AS GPN" +
                            "          INNER JOIN %s AS Game ON Game.rowID = GPN.%s" +
                            " WHERE %s=%d" +
                            "    AND STRFTIME('%%s',DATETIME(Game.Date)) <= strftime('%%s', DATETIME('now'))" +
                            " ORDER BY Game.Date DESC LIMIT 3",
                    N4C_TABLE_GAME_PLAYER_NOTE,
                    "Game",
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID, playerID
            );

            c = db.rawQuery(sqlQuery, null);

            if (c != null) {
                // When no game matches, this returns null rather than an empty list, unlike
                // selectWhere. Callers must check for null.
                if (c.moveToFirst()) {

                    result = new ArrayList<TFVGamePlayerNote>();
                    if (c.moveToFirst()) {
                        do {
                            TFVGamePlayerNote gpn = new TFVGamePlayerNote();
                            gpn.setRowId(c.getInt(c.getColumnIndexOrThrow("rowID")));
                            gpn.setGammeID(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID)));
                            gpn.setPlayerID(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID)));
                            gpn.setNote(c.getString(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE)));
                            gpn.setPlayedTime(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME)));
                            gpn.setConvocado(c.getShort(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO)));
                            gpn.setPositionIDGamme(c.getInt(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME)));
                            gpn.setLastChangeDate(c.getString(c.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE)));
                            result.add(gpn);
                        } while (c.moveToNext());
                    }
                }
            }
        } catch (Exception eL) {
            //TODO: LOG Fallo en la selección de notas.
            throw eL;
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }

        return result;
    }

    /**
     * Method to insert a object in the db table
     *
     * @param obj       the db object
     * @param forceRowID id forced
     * @return the new row id or -1
     */
    @Override
    public int insert(TFVGamePlayerNote obj, boolean forceRowID) {

        // The caller's object is changed in place. Saving the same object again escapes its
        // already escaped note again.
        escapeSpecialCharsInProperties(obj);

        assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n#" + " INSERT in table - obj null \n" + "########";

        int result = -1;
        try {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);
            ContentValues initialValues = new ContentValues();
            if (forceRowID) {
                initialValues.put("rowID", obj.getRowId());
            }

            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, obj.getGammeID());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID, obj.getPlayerID());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE, obj.getNote());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME, obj.getPlayedTime());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO, obj.getConvocado());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME, obj.getPositionIDGamme());
            initialValues.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());

            // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure such as a
            // UNIQUE clash. The value is narrowed to int here.
            result = (int) db.insert(N4C_TABLE_GAME_PLAYER_NOTE, null, initialValues);

            assert result > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n#" + " INSERT in table " + N4C_TABLE_GAME_PLAYER_NOTE + " values: " + initialValues.toString() + " \n" + "########";

        } catch (Exception eL) {
            // TODO: LOG Error insercion
            throw eL;
        } finally {
            // The lock is released even when the insert throws. The row id is assigned only after
            // this point.
            close();
        }

        // The object gets its row id only on success. Any result of 0 or less is reported as -1.
        if (result > 0) {
            obj.setRowId(result);
        } else {
            result = -1;
        }
        return result;

    }

    /**
     * Insert if the objects does not exist or update.
     *
     * @param newObj the new object
     * @return position of element changed, position of element inserted or -1
     */
    @Override
    public int saveClientObject(TFVGamePlayerNote newObj) {
        // Existence is decided by row id alone. A new note whose row id is unset goes to insert
        // with forceRowID true, so the object's current id is written as given.
        return existsInDB(newObj.getRowId()) ? update(newObj, null) : insert(newObj, true);
    }

    /**
     * Delete any row from data base table key and save another instance of the same entity.
     *
     * @param newObj the new object
     * @return the row if in the database if saved successfully; -1 in other case
     */
    @Override
    public int saveObjectForcingID(TFVGamePlayerNote newObj) {
        // The old row is deleted first so the forced insert does not clash on PRIMARY KEY (rowID).
        // If the insert then fails, the old row is already gone and -1 is returned.
        deleteObject(newObj.getRowId());
        return insert(newObj, true);
    }

    /**
     * Method to get all the objects
     *
     * @return a ArrayList with all the objects
     */
    @Override
    public ArrayList<TFVGamePlayerNote> selectAll() {
        return selectWhere(null);
    }

    /**
     * Returns all the game player notes; the coach id is not used.
     *
     * @param choachID the choach id
     * @return the array list
     */
    public ArrayList<TFVGamePlayerNote> selectAllFromChoach(String choachID) {
        // Every note is returned, whatever coach id is passed.
        return selectWhere(null);
    }

    /**
     * method to get all the player notes from a game
     *
     * @param gammeID the id of the game
     * @return array list
     */
    public ArrayList<TFVGamePlayerNote> selectAllFromGame(int gammeID) {

        // Ids enter the filter through %d, so only integers reach the SQL text.
        String _where = String.format(Locale.US, " %s= %d", N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, gammeID);
        return selectWhere(_where);
    }

    /**
     * method to get all the player notes from a player
     *
     * @param playerID the id of the player
     * @return array list of matched players TFVGamePlayerNote objects
     */
    public ArrayList<TFVGamePlayerNote> selectAllFromPlayer(int playerID) {

        String _where = String.format(Locale.US, " %s= %d", N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID, playerID);
        return selectWhere(_where);

    }

    /**
     * method to get any value from the db
     *
     * @param objectRowID the row id of the object
     * @param values      the values to obtain
     * @return array with the info returned
     */
    @Override
    public String[] selectFieldValue(int objectRowID, GamePlayerColumns[] values) {

        String[] result = null;
        assert values.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n#" + " FIELDS NOT INDICATED \n" + "########";
        Cursor mCursor = null;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // A column that does not match a case leaves a null entry in the projection.
            String[] colValues = new String[values.length];
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    switch (values[i]) {
                        case GAMME_ID:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID;
                            break;
                        case PLAYER_ID:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID;
                            break;
                        case NOTE:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE;
                            break;
                        case PLAYED_TIME:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME;
                            break;
                        case CONVOCADO:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO;
                            break;
                        case POSITION_ID_GAMME:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME;
                            break;
                        case LAST_CHANGE_DATE:
                            colValues[i] = N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE;
                            break;
                        default:
                            break;

                    }
                }
            }

            // The filter is on the primary key, so at most one row comes back and only the first
            // is read.
            mCursor = db.query(N4C_TABLE_GAME_PLAYER_NOTE,
                    colValues,
                    String.format(Locale.US, "rowID = %d", objectRowID),
                    null,
                    null,
                    null,
                    null);

            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    // The result stays null when the row id does not exist. Each entry is the
                    // column read as text, in the same order as values.
                    result = new String[values.length];
                    for (int i = 0; i < values.length; i++) {
                        switch (values[i]) {

                            case GAMME_ID:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID));
                                break;
                            case PLAYER_ID:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID));
                                break;
                            case NOTE:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE));
                                break;
                            case PLAYED_TIME:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME));
                                break;
                            case CONVOCADO:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO));
                                break;
                            case POSITION_ID_GAMME:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME));
                                break;
                            case LAST_CHANGE_DATE:
                                result[i] = mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception eL) {
            // TODO: LOG Error select
            throw eL;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Select game player note for a player and a game.
     *
     * @param gammeID the game id
     * @param playerID the player id
     * @return the note, or null unless exactly one matches
     */
    public TFVGamePlayerNote selectGameNoteWithGameID(int gammeID, int playerID) {
        //We must obtain only one.

        String _where = String.format(Locale.US, "%s = %d AND %s= %d", N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, gammeID,
                N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID, playerID);
        ArrayList<TFVGamePlayerNote> gpns = selectWhere(_where);

        // The UNIQUE constraint rules out more than one match, so null here in practice means no
        // note exists for this player in this game.
        if (gpns.size() == 1) {
            return gpns.get(0);
        } else {
            //TODO: LOG se espera 1 y se ha obtenido algo diferente
            return null;
        }
    }

    /**
     * method to get any value from the db
     *
     * @param _where the where clause
     * @return array list with the objects or null
     */
    @Override
    public ArrayList<TFVGamePlayerNote> selectWhere(String _where) {

        Cursor mCursor = null;
        ArrayList<TFVGamePlayerNote> result = null;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            String[] colValues = {
                    "rowID",
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE
            };
            // A null _where returns every row. Ordering by rowID DESC puts the most recently
            // inserted rows first.
            mCursor = db.query(N4C_TABLE_GAME_PLAYER_NOTE,
                    colValues,
                    _where,
                    null,
                    null,
                    null,
                    "rowID DESC");

            if (mCursor != null) {
                // If the cursor is non-null, an empty list is returned when nothing matches, never
                // null.
                result = new ArrayList<TFVGamePlayerNote>();
                if (mCursor.moveToFirst()) {
                    do {
                        TFVGamePlayerNote gpn = new TFVGamePlayerNote();
                        gpn.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
                        gpn.setGammeID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID)));
                        gpn.setPlayerID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID)));
                        gpn.setNote(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE)));
                        gpn.setPlayedTime(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME)));
                        gpn.setConvocado(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO)));
                        gpn.setPositionIDGamme(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME)));
                        gpn.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE)));
                        result.add(gpn);
                    } while (mCursor.moveToNext());
                }
            }
        } catch (Exception eL) {
            // TODO: LOG Error select
            throw eL;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            close();
        }

        return result;
    }

    /**
     * Method to get a object by his id
     *
     * @param objectRowID the id of the object
     * @return The object or null if there is not rowid
     */
    @Override
    public TFVGamePlayerNote selectWithId(int objectRowID) {

        Cursor mCursor = null;
        // This object is filled only when a row exists. Otherwise it is replaced by null.
        TFVGamePlayerNote result = new TFVGamePlayerNote();

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            String[] colValues = {
                    "rowID",
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME,
                    N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE
            };
            mCursor = db.query(N4C_TABLE_GAME_PLAYER_NOTE,
                    colValues,
                    String.format(Locale.US, "rowID = %d", objectRowID),
                    null,
                    null,
                    null,
                    null);
            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    result.setRowId(mCursor.getInt(mCursor.getColumnIndexOrThrow("rowID")));
                    result.setGammeID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID)));
                    result.setPlayerID(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID)));
                    result.setNote(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE)));
                    result.setPlayedTime(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME)));
                    result.setConvocado(mCursor.getShort(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO)));
                    result.setPositionIDGamme(mCursor.getInt(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME)));
                    result.setLastChangeDate(mCursor.getString(mCursor.getColumnIndexOrThrow(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE)));
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Exception eL) {
            // TODO: LOG Error
            throw eL;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            close();
        }

        return result;
    }

    /**
     * method to update any value of the db object
     *
     * @param updObject   the updated data
     * @param colsForUpdt the columns affected
     * @return the result
     */
    @Override
    public int update(TFVGamePlayerNote updObject, GamePlayerColumns[] colsForUpdt) {

        escapeSpecialCharsInProperties(updObject);
        assert updObject != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n#" + " UPDATE in table - obj null \n" + "########";

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

            GamePlayerColumns[] aCols = colsForUpdt;
            if (aCols == null) {
                // A null column list means every mapped column is written. rowID is never among
                // them, so an update never changes a row's id.
                aCols = GamePlayerColumns.values();
            }

            ContentValues args = new ContentValues();
            if (aCols != null) {
                for (GamePlayerColumns foo : aCols) {
                    switch (foo) {
                        case GAMME_ID:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_GAMME_ID, updObject.getGammeID());
                            break;
                        case PLAYER_ID:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYER_ID, updObject.getPlayerID());
                            break;
                        case NOTE:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_NOTE, updObject.getNote());
                            break;
                        case PLAYED_TIME:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_PLAYED_TIME, updObject.getPlayedTime());
                            break;
                        case CONVOCADO:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_CONVOCADO, updObject.getConvocado());
                            break;
                        case POSITION_ID_GAMME:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_POSITION_ID_GAMME, updObject.getPositionIDGamme());
                            break;
                        case LAST_CHANGE_DATE:
                            args.put(N4C_TAB_GAME_PLAYER_NOTE_FIELD_LAST_CHANGE_DATE, updObject.getLastChangeDate());
                            break;
                        default:
                            break;
                    }
                }
            }

            assert args.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n#" + " FIELDS FOR UPDATE NOT INDICATED \n" + "########";

            // Returns the number of rows changed: 0 when the row id is not in the table, and 1 at
            // most since rowID is the key.
            int result = db.update(N4C_TABLE_GAME_PLAYER_NOTE,
                    args,
                    String.format(Locale.US, "rowID = %d", updObject.getRowId()),
                    null);

            return result;
        } catch (Exception eL) {
            // TODO: LOG Error
            throw eL;
        } finally {
            // close() runs after the return value has been computed, so the lock is released even
            // on a normal return.
            close();
        }
    }
}
