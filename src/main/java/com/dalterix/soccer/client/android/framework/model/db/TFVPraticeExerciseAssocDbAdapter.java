/*
 * Stores and queries the links between practices and exercises in the SQLite table
 * PraticeExerciseAssoc, and holds the SQL that builds and drops that table, its trigger and its
 * index. Every database method opens the inherited connection under a read or write lock and
 * closes it in a finally block, so no lock outlives one call; insert runs existsInDB, which takes
 * its own lock, before it takes the write lock. Rows are found either by the declared rowID
 * column, which the insert trigger fills, or by the key of exercise, language code and practice,
 * which existsInDB and update use. The save methods choose insert or update from these lookups.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.PracticeExerciseColumn;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for one table, typed to TFVPraticeExerciseAssoc objects and PracticeExerciseColumn
 * selectors; db, mContext and mCoachId used below come from TFVDbAdapterBase.
 */
public class TFVPraticeExerciseAssocDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPraticeExerciseAssoc, PracticeExerciseColumn> {

    /**
     * The primary key is the triple exerciseId, languageCode, practiceId, so one exercise can sit
     * in the same practice once per language. rowID is an ordinary column that defaults to 0 and
     * is not unique by schema. Because a declared column is named rowID, SQL that says rowID in
     * this table reaches that column and not SQLite's built-in rowid. ExerciseNote is declared
     * VARCHAR(3000), the length escapeSpecialCharsInProperties cuts notes to.
     */
    public final static String N4C_CREATE_TABLE_PRATICE_EXERCISE_ASSOC = "CREATE TABLE PraticeExerciseAssoc (rowID INTEGER NOT NULL DEFAULT 0,exerciseId INTEGER NOT NULL,practiceId INTEGER NOT NULL,ExerciseEfectiveTime INTEGER NOT NULL,ExerciseTime INTEGER NOT NULL,OrderOnTable INTEGER DEFAULT 10000,ExerciseNote VARCHAR (3000),MinNumberOfPlayers INTEGER DEFAULT 1,MinNumberOfGoalKeepers INTEGER,SubCategoryID INTEGER,languageCode VARCHAR (25) NOT NULL,runsInPararel INTEGER DEFAULT 0,lastChangeDate DATETIME DEFAULT current_timestamp,PRIMARY KEY (exerciseId, languageCode, practiceId),FOREIGN KEY (exerciseId) REFERENCES ExerciseLanguage (exerciseId),FOREIGN KEY (practiceId) REFERENCES Pratice (rowID),FOREIGN KEY (SubCategoryID) REFERENCES SubCategory (rowID));";
    public final static String N4C_TABLE_PRATICE_EXERCISE_ASSOC = "PraticeExerciseAssoc";
    public final static String N4C_DROP_TABLE_PRATICE_EXERCISE_ASSOC = "DROP TABLE IF EXISTS PraticeExerciseAssoc";

    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_INDEX_PRATICE_EXERCISE_ASSOC_ID = "indexPraticeExerciseAssocID";

    /**
     * The methods below spell these column names as string literals and do not use these
     * constants, so renaming a column means changing both places.
     */
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_ID = "exerciseId";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_PRATICE_ID = "practiceId";

    /**
     * After each insert, any row still holding the default rowID 0 gets one more than the largest
     * rowID in the table. Example: with rowIDs 1 to 7 present and a new row at 0, MAX is 7, so the
     * new row becomes 8; in an empty table the new row's own 0 is the maximum, so it becomes 1. A
     * row inserted with a forced nonzero rowID matches no row of the UPDATE and keeps its value.
     */
    public final static String N4C_CREATE_TRIGGER_FOR_TAB_PRATICE_EXERCISE_ASSOC =
            "CREATE TRIGGER trInsertPraticeExerciseAssoc AFTER INSERT ON PraticeExerciseAssoc BEGIN UPDATE PraticeExerciseAssoc SET rowID = (SELECT MAX(rowID) FROM PraticeExerciseAssoc) + 1 WHERE rowID = 0; END;";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_TRIGGER_ROWID = "trInsertPraticeExerciseAssoc";
    public final static String N4C_DROP_TRIGGER_FOR_TAB_PRATICE_EXERCISE_ASSOC = "DROP TRIGGER IF EXISTS trInsertPraticeExerciseAssoc";
    /**
     * Index on the rowID column, which serves the lookups by rowID in selectWithId and
     * selectFieldValue, since that column is not part of the primary key.
     */
    public final static String N4C_CREATE_INDEX_FOR_TAB_PRATICE_EXERCISE_ASSOC_ID = "CREATE INDEX indexPraticeExerciseAssocID ON PraticeExerciseAssoc (rowID ASC);";
    public final static String N4C_DROP_INDEX_FOR_TAB_PRATICE_EXERCISE_ASSOC_ID = "DROP INDEX IF EXISTS indexPraticeExerciseAssocID";

    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_EFECTIVE_TIME = "ExerciseEfectiveTime";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_TIME = "ExerciseTime";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_ORDER_ON_TABLE = "OrderOnTable";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_NOTE = "ExerciseNote";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_MIN_NUMBER_OF_PLAYERS = "MinNumberOfPlayers";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_MIN_NUMBER_OF_GOALKEEPERS = "MinNumberOfGoalKeepers";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_SUB_CATEGORY_ID = "SubCategoryID";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_LANGUAGE_CODE = "languageCode";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
    public final static String N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_RUNS_IN_PARAREL = "runsInPararel";

    /**
     * Hands the base class the context, the coach id and this table's name; the stats methods
     * later read mContext and mCoachId to build a TFVSeasonDbAdapter.
     */
    public TFVPraticeExerciseAssocDbAdapter(Context contexto, String coachID) {
        super(contexto, coachID, N4C_TABLE_PRATICE_EXERCISE_ASSOC);
    }

    /**
     * Deletes every link row of one practice, across all languages, and returns what deleteObjects
     * returns. Unlike the selections passed to selectWhere, this string carries its own WHERE
     * keyword. Locale.US keeps %d in ASCII digits whatever the device locale is, which every
     * formatted query in this class relies on.
     */
    public int deleteAllExercisesAssocToPractice(int practiceID) {
        String where = String.format(Locale.US, " WHERE practiceId=%d",practiceID);
        return deleteObjects(where);
    }

    /**
     * Escapes the note with StringEscapeUtils and then cuts it to 3000 characters, the column's
     * declared size. The cut comes after escaping, so added escape characters count toward the
     * limit. Example: a 2999-character note that escaping lengthens by two characters is 3001 long
     * and loses its last character.
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVPraticeExerciseAssoc praticeExerciseAssoc) {
        praticeExerciseAssoc.setExerciseNote(StringEscapeUtils.escape(praticeExerciseAssoc.getExerciseNote()));
        if(praticeExerciseAssoc.getExerciseNote().length() > 3000) {
            praticeExerciseAssoc.setExerciseNote(praticeExerciseAssoc.getExerciseNote().substring(0,3000));
        }
    }

    /**
     * Returns the rowID of the row with this exercise, language and practice, or -1 if there is
     * none; the primary key allows at most one match. The result can be 0 when a row still holds
     * the default rowID, and the two callers read that differently: insert needs a value above 0
     * to skip writing, while saveClientObject updates on anything above -1.
     */
    public int existsInDB(int exerciseID, String languageCode, int practiceID) {
        int exists = -1;
        Cursor cur = null;
        try {
            open(LOCK_TYPE.READ_LOCK);
            String[] columns = {"rowID"};
            // the language code is bound as an argument
            String where = String.format(Locale.US,"exerciseId = %d AND languageCode = ? AND practiceId = %d",
                    exerciseID, practiceID);
            // String.valueOf turns a null language code into the text "null", because binding a
            // null argument in SQLiteDatabase would throw.
            cur = db.query(N4C_TABLE_PRATICE_EXERCISE_ASSOC, columns, where, new String[]{String.valueOf(languageCode)}, null, null, null);
            if (cur != null && cur.moveToFirst()) {
                int fieldnumberColIndex = cur.getColumnIndexOrThrow("rowID");
                exists = cur.getInt(fieldnumberColIndex);
            } else {
                exists = -1;
            }
        }catch (Exception err) {
            throw err;
        } finally {
            if(cur != null) {
                cur.close();
            }
            // Runs even when the query throws, so the read lock taken by open is always released.
            close();
        }
        return exists;
    }

    /**
     * Lists the link rows of one exercise across all practices. Exercise ids of 10001 and above
     * are matched against the fixed text "USER_LANGUAGE_CODE", lower ids against
     * LanguageUtils.getLanguageCode(). Example: id 10001 filters on 'USER_LANGUAGE_CODE', id 42 on
     * the current code. SQLite column names ignore case, so exerciseID and LanguageCode reach
     * exerciseId and languageCode, and COLLATE NOCASE makes a stored 'EN' match 'en'.
     */
    public ArrayList<TFVPraticeExerciseAssoc> getAllExerciseWith(int trainExerciseID) {
        String where;
        String languageCode = (trainExerciseID >= 10001)? "USER_LANGUAGE_CODE" : LanguageUtils.getLanguageCode();

        where = String.format(Locale.US," exerciseID=%d AND LanguageCode='%s' COLLATE NOCASE",
                trainExerciseID,
                languageCode);
        return selectWhere(where);
    }

    /**
     * Inserts obj unless a row with its key already has a positive rowID, in which case that rowID
     * is returned and nothing is written. With forceID the caller's rowId goes into the rowID
     * column; a 0 there, like leaving it out, lets the trigger assign MAX+1. On success the final
     * rowID is stored back into obj and returned; -1 means the insert failed. Database exceptions
     * propagate after the lock is released.
     */
    @Override
    public int insert(TFVPraticeExerciseAssoc obj, boolean forceID) {
        assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
        int rowID;

        // The lookup runs before the write lock is taken, since existsInDB opens and closes its
        // own read lock.
        rowID = existsInDB(obj.getExerciseId(), obj.getLanguageCode(), obj.getPracticeId());
        if (rowID > 0) {
            return rowID;
        }

        boolean okLock = false;
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues dicionarioValores = new ContentValues();
            // Without forceID the column is left out, so it takes DEFAULT 0 and the trigger
            // numbers the row.
            if (forceID) {
                dicionarioValores.put("rowID", obj.getRowId());
            }
            dicionarioValores.put("exerciseId", obj.getExerciseId());
            dicionarioValores.put("practiceId", obj.getPracticeId());
            dicionarioValores.put("ExerciseEfectiveTime", obj.getExerciseEfectiveTime());
            dicionarioValores.put("ExerciseTime", obj.getExerciseTime());
            dicionarioValores.put("OrderOnTable", obj.getOrderOnTable());
            dicionarioValores.put("ExerciseNote", obj.getExerciseNote());
            dicionarioValores.put("MinNumberOfPlayers", obj.getMinNumberOfPlayers());
            dicionarioValores.put("MinNumberOfGoalKeepers", obj.getMinNumberOfGoalKeepers());
            dicionarioValores.put("SubCategoryID", obj.getSubCategoryID());
            dicionarioValores.put("languageCode", obj.getLanguageCode());
            dicionarioValores.put("runsInPararel", obj.getRunsInPararel());
            dicionarioValores.put("lastChangeDate", obj.getLastChangeDate());

            // SQLiteDatabase.insert returns SQLite's internal row id, not the declared rowID
            // column, so its value is only checked against -1, the failure marker.
            rowID = (int) db.insert(N4C_TABLE_PRATICE_EXERCISE_ASSOC, null, dicionarioValores);
            if (rowID != -1) {
                // read the declared rowID column of the new row by its key
                Cursor curId = db.query(N4C_TABLE_PRATICE_EXERCISE_ASSOC, new String[]{"rowID"},
                        String.format(Locale.US, "exerciseId = %d AND languageCode = ? AND practiceId = %d", obj.getExerciseId(), obj.getPracticeId()),
                        new String[]{String.valueOf(obj.getLanguageCode())}, null, null, null);
                try {
                    // The AFTER INSERT trigger has already run, so the value read is the final
                    // rowID, for example 8 and not the default 0.
                    rowID = (curId != null && curId.moveToFirst()) ? curId.getInt(0) : -1;
                } finally {
                    if (curId != null) {
                        curId.close();
                    }
                }
            }

            // With assertions disabled, a rowID of 0 or -1 passes on to the check below, which
            // reports it as -1.
            assert rowID > 0  : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table " + N4C_TABLE_PRATICE_EXERCISE_ASSOC + " values: " + dicionarioValores.toString() + " \n########";

            okLock = true;

        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }

        // Only a positive rowID is copied into obj; anything else is returned as -1 and obj keeps
        // its old rowId.
        if(okLock && rowID > 0) {
            obj.setRowId(rowID);
        } else {
            rowID = -1;
        }

        return rowID;
    }

    /**
     * Reports whether the practice holds this exercise in any language; it counts matching rows
     * and does not load them, and the language code is not part of the filter.
     */
    public boolean isExerciceWithId(int exerciceID, int practiceId) {
        int numItems;
        String query;
        Cursor cur = null;

        boolean alreadyExists = false;
        try {
            open(LOCK_TYPE.READ_LOCK);

            query = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE exerciseId=%d AND practiceId=%d",
                    N4C_TABLE_PRATICE_EXERCISE_ASSOC,
                    exerciceID,
                    practiceId);
            cur = db.rawQuery(query,null);

            numItems = 0;
            // COUNT(*) returns one row even when nothing matches, so numItems stays 0 only when
            // the count is 0 or the cursor is missing.
            if(cur != null && cur.moveToFirst()) {
                numItems = cur.getInt(0);
            }
            if(numItems > 0) {
                alreadyExists = true;
            }

        }catch (Exception erro) {
            throw erro;

        } finally {
            if(cur != null){
                cur.close();
            }
            close();
        }
        return alreadyExists;
    }

    /**
     * Counts the rows of one practice whose SubCategoryID is -5, the same value
     * selectAllPracticeExercisesAssocWithNoFinalCategorie filters on, so this count equals the
     * size of that list; the two literals must change together.
     */
    public int numberOfExercisesWithNoFinalCategorieInPractice(int practiceID) {
        int numItems;
        String query;
        Cursor cur = null;

        numItems = 0;
        try {
            open(LOCK_TYPE.READ_LOCK);
            query = String.format(Locale.US, "SELECT COUNT (*) from %s WHERE SubCategoryID=%d AND practiceId=%d",
                    N4C_TABLE_PRATICE_EXERCISE_ASSOC,
                    -5,
                    practiceID);
            cur = db.rawQuery(query,null);
            numItems = 0;
            if(cur != null && cur.moveToFirst()) {
                numItems = cur.getInt(0);
            }

        }catch (Exception err) {
            throw err;
        } finally {
            if(cur != null){
                cur.close();
            }
            close();
        }
        return numItems;

    }

    /**
     * Writes obj by its exercise, language and practice key: if the key exists, every column is
     * updated, including rowID from obj's rowId; otherwise obj is inserted with its rowId forced.
     * The result is the number of updated rows in the first case and the new rowID or -1 in the
     * second, so a 1 can mean either one updated row or rowID 1.
     */
    @Override
    public int saveClientObject(TFVPraticeExerciseAssoc obj) {
        int result = existsInDB(obj.getExerciseId(),obj.getLanguageCode(),obj.getPracticeId());
        if(result > -1) {
            result = update(obj,null);
        } else {
            result = insert(obj, true);
        }

        return result;
    }

    /**
     * Chooses by obj's rowId: -1 or below means not yet stored and leads to an insert without a
     * forced id, so the trigger numbers it; any other value leads to an update of every column
     * except ROWID, matched by the key and not by rowId. Example: rowId -1 with no matching key
     * inserts and may return 8; rowId 8 then updates and returns 1, the changed row count.
     */
    public int saveObject(TFVPraticeExerciseAssoc praticeExerciseAssoc) {
        int result = -1;

        if(praticeExerciseAssoc.getRowId() <= -1) {
            result = insert(praticeExerciseAssoc,false);
        } else {
            result = update(praticeExerciseAssoc, new PracticeExerciseColumn[] {
                    PracticeExerciseColumn.EXERCISE_ID,
                    PracticeExerciseColumn.PRACTICE_ID,
                    PracticeExerciseColumn.EXERCISE_EFECTIVE_TIME,
                    PracticeExerciseColumn.EXERCISE_TIME,
                    PracticeExerciseColumn.ORDER_ON_TABLE,
                    PracticeExerciseColumn.EXERCISE_NOTE,
                    PracticeExerciseColumn.MIN_NUMBER_OF_PLAYERS,
                    PracticeExerciseColumn.MIN_NUMBER_OF_GOALKEEPERS,
                    PracticeExerciseColumn.SUB_CATEGORY_ID,
                    PracticeExerciseColumn.LANGUAGE_CODE,
                    PracticeExerciseColumn.RUNS_IN_PARAREL,
                    PracticeExerciseColumn.LAST_CHANGE_DATE});
        }

        return result;
    }

    /**
     * Removes the row whose rowID equals obj's and inserts obj with that rowID forced. Insert
     * checks the key first, so if another row already holds obj's key with a positive rowID, that
     * row's rowID is returned and obj is not written.
     */
    @Override
    public int saveObjectForcingID(TFVPraticeExerciseAssoc obj) {
        int result;

        deleteObject(obj.getRowId());
        result = insert(obj,true);

        return result;
    }

    /**
     * A null selection passed on to db.query means no filter, so every row in every language is
     * loaded.
     */
    @Override
    public ArrayList<TFVPraticeExerciseAssoc> selectAll() {
        return selectWhere(null);
    }

    public ArrayList<TFVPraticeExerciseAssoc> selectAllFromChoach(String languageCode) {
        return selectWhere(null);
    }


    /**
     * Lists one practice's rows in every language; use the two-argument form to limit the
     * language.
     */
    public ArrayList<TFVPraticeExerciseAssoc> selectAllPracticeExercisesAssocFrom(int practiceId) {
        ArrayList<TFVPraticeExerciseAssoc> loadedList;
        String where;

        where = String.format(Locale.US,"practiceId=%d",practiceId);

        loadedList = selectWhere(where);
        return loadedList;
    }

    /**
     * The language match ignores case, so a stored 'EN' matches 'en'. String.valueOf makes a null
     * code the literal text 'null', which only matches rows whose code is that text.
     */
    public ArrayList<TFVPraticeExerciseAssoc> selectAllPracticeExercisesAssocFrom(int practiceId, String languageCode) {
        ArrayList<TFVPraticeExerciseAssoc> loadedList;
        String where;

        // quotes in the language code are doubled so it stays a single SQL literal
        where = String.format(Locale.US,"practiceId=%d AND LanguageCode='%s' COLLATE NOCASE",practiceId,String.valueOf(languageCode).replace("'", "''"));

        loadedList = selectWhere(where);
        return loadedList;
    }

    /**
     * Lists the rows that numberOfExercisesWithNoFinalCategorieInPractice counts: those of one
     * practice with SubCategoryID -5.
     */
    public ArrayList<TFVPraticeExerciseAssoc> selectAllPracticeExercisesAssocWithNoFinalCategorie(int praticeID) {
        String where;
        where = String.format(Locale.US," SubCategoryID=%d AND practiceId=%d",
                -5,
                praticeID);
        return selectWhere(where);
    }


    /**
     * Returns the requested columns of the row whose rowID column equals rowID, as strings in the
     * order asked, or null when no row has that rowID. Numbers come back as their text through
     * getString and NULL columns as null. Example: asking for EXERCISE_NOTE and ORDER_ON_TABLE on
     * a row with note "Warm up" and order 3 gives {"Warm up", "3"}.
     */
    @Override
    public String[] selectFieldValue(int rowID, PracticeExerciseColumn[] colunasRetorno) {
        assert colunasRetorno.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";
        String[] campos = new String[colunasRetorno.length];
        String where;
        Cursor cursorCampos = null;

        try {
            open(LOCK_TYPE.READ_LOCK);
            String[] returnColumns = new String[colunasRetorno.length];
            if (colunasRetorno != null) {
                // Each selector becomes the column it names; the second switch below reads the
                // same names back, so a new PracticeExerciseColumn needs a case in both.
                for (int index = 0; index < colunasRetorno.length; index++) {
                    switch (colunasRetorno[index]) {
                        case ROWID:
                            returnColumns[index] = "rowID";
                            break;

                        case EXERCISE_ID:
                            returnColumns[index] = "exerciseId";
                            break;

                        case PRACTICE_ID:
                            returnColumns[index] = "practiceId";
                            break;

                        case EXERCISE_EFECTIVE_TIME:
                            returnColumns[index] = "ExerciseEfectiveTime";
                            break;

                        case EXERCISE_TIME:
                            returnColumns[index] = "ExerciseTime";
                            break;

                        case ORDER_ON_TABLE:
                            returnColumns[index] = "OrderOnTable";
                            break;

                        case EXERCISE_NOTE:
                            returnColumns[index] = "ExerciseNote";
                            break;

                        case MIN_NUMBER_OF_PLAYERS:
                            returnColumns[index] = "MinNumberOfPlayers";
                            break;

                        case MIN_NUMBER_OF_GOALKEEPERS:
                            returnColumns[index] = "MinNumberOfGoalKeepers";
                            break;

                        case SUB_CATEGORY_ID:
                            returnColumns[index] = "SubCategoryID";
                            break;

                        case LANGUAGE_CODE:
                            returnColumns[index] = "languageCode";
                            break;

                        case RUNS_IN_PARAREL:
                            returnColumns[index] = "runsInPararel";
                            break;

                        case LAST_CHANGE_DATE:
                            returnColumns[index] = "lastChangeDate";
                            break;

                        default:
                            break;
                    }
                }
            }

            String[] columns = returnColumns;


            where = String.format(Locale.US, "rowID = %d", rowID);

            cursorCampos = db.query(N4C_TABLE_PRATICE_EXERCISE_ASSOC, columns, where, null, null, null, null);
            if (cursorCampos != null && cursorCampos.moveToFirst()) {
                // The array is rebuilt here, so an entry whose selector has no case below stays
                // null.
                campos = new String[colunasRetorno.length];
                for (int index = 0; index < colunasRetorno.length; index++) {
                    int colIndex;
                    switch (colunasRetorno[index]) {
                        case ROWID:
                            colIndex = cursorCampos.getColumnIndexOrThrow("rowID");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case EXERCISE_ID:
                            colIndex = cursorCampos.getColumnIndexOrThrow("exerciseId");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case PRACTICE_ID:
                            colIndex = cursorCampos.getColumnIndexOrThrow("practiceId");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case EXERCISE_EFECTIVE_TIME:
                            colIndex = cursorCampos.getColumnIndexOrThrow("ExerciseEfectiveTime");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case EXERCISE_TIME:
                            colIndex = cursorCampos.getColumnIndexOrThrow("ExerciseTime");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case ORDER_ON_TABLE:
                            colIndex = cursorCampos.getColumnIndexOrThrow("OrderOnTable");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case EXERCISE_NOTE:
                            colIndex = cursorCampos.getColumnIndexOrThrow("ExerciseNote");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case MIN_NUMBER_OF_PLAYERS:
                            colIndex = cursorCampos.getColumnIndexOrThrow("MinNumberOfPlayers");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case MIN_NUMBER_OF_GOALKEEPERS:
                            colIndex = cursorCampos.getColumnIndexOrThrow("MinNumberOfGoalKeepers");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case SUB_CATEGORY_ID:
                            colIndex = cursorCampos.getColumnIndexOrThrow("SubCategoryID");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case LANGUAGE_CODE:
                            colIndex = cursorCampos.getColumnIndexOrThrow("languageCode");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case RUNS_IN_PARAREL:
                            colIndex = cursorCampos.getColumnIndexOrThrow("runsInPararel");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        case LAST_CHANGE_DATE:
                            colIndex = cursorCampos.getColumnIndexOrThrow("lastChangeDate");
                            campos[index] = cursorCampos.getString(colIndex);
                            break;

                        default:
                            break;
                    }
                }
            } else {
                campos = null;
            }
        } catch (Exception err) {
            throw err;
        } finally {
            if(cursorCampos != null) {
                cursorCampos.close();
            }
            close();
        }
        return campos;
    }

    /**
     * Returns the single row linking this exercise to this practice, or null when none or more
     * than one match. The language is not filtered, so an exercise stored in two languages of the
     * same practice also gives null.
     */
    public TFVPraticeExerciseAssoc selectPracticeExerciseAssocWithExercice(int exerciseD, int practiceId) {
        String where;
        TFVPraticeExerciseAssoc praticeExerciseAssocToSelect;
        ArrayList<TFVPraticeExerciseAssoc> aux;

        where = String.format(Locale.US, "exerciseId=%d AND practiceId=%d",
                exerciseD,
                practiceId);
        aux = selectWhere(where);
        // aux.size()==1 is what turns two language rows of the same pair into null; a list of one
        // row returns that row.
        praticeExerciseAssocToSelect = (aux.size()==1)?aux.get(0):null;

        return praticeExerciseAssocToSelect;
    }

    /**
     * Runs one query with the given selection, an SQL condition without the WHERE keyword, and
     * builds a TFVPraticeExerciseAssoc from each row. Returns an empty list when nothing matches
     * and null only if the cursor is null. Every method here that returns link objects, apart from
     * selectWithId, goes through this one.
     */
    @Override
    public ArrayList<TFVPraticeExerciseAssoc> selectWhere(String where) {
        ArrayList<TFVPraticeExerciseAssoc> loadedList = null;
        Cursor cur = null;
        TFVPraticeExerciseAssoc praticeactExerciseAssoc;
        try {
            open(LOCK_TYPE.READ_LOCK);
            String[] COLUNAS_RETORNO = new String[]{
                    "rowID",
                    "exerciseId",
                    "practiceId",
                    "ExerciseEfectiveTime",
                    "ExerciseTime",
                    "OrderOnTable",
                    "ExerciseNote",
                    "MinNumberOfPlayers",
                    "MinNumberOfGoalKeepers",
                    "SubCategoryID",
                    "languageCode",
                    "runsInPararel",
                    "lastChangeDate"};

            cur = db.query(N4C_TABLE_PRATICE_EXERCISE_ASSOC, COLUNAS_RETORNO, where, null, null, null, null);
            if (cur != null) {
                loadedList = new ArrayList<>();
                if (cur.moveToFirst()) {
                    do {
                        praticeactExerciseAssoc = new TFVPraticeExerciseAssoc();
                        // Each column is found by name with getColumnIndexOrThrow, so the order of
                        // COLUNAS_RETORNO does not matter, but a name missing from that array
                        // throws.
                        praticeactExerciseAssoc.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));
                        praticeactExerciseAssoc.setExerciseId(cur.getInt(cur.getColumnIndexOrThrow("exerciseId")));
                        praticeactExerciseAssoc.setPracticeId(cur.getInt(cur.getColumnIndexOrThrow("practiceId")));
                        praticeactExerciseAssoc.setExerciseEfectiveTime(cur.getShort(cur.getColumnIndexOrThrow("ExerciseEfectiveTime")));
                        praticeactExerciseAssoc.setExerciseTime(cur.getShort(cur.getColumnIndexOrThrow("ExerciseTime")));
                        praticeactExerciseAssoc.setOrderOnTable(cur.getInt(cur.getColumnIndexOrThrow("OrderOnTable")));
                        praticeactExerciseAssoc.setExerciseNote(cur.getString(cur.getColumnIndexOrThrow("ExerciseNote")));
                        praticeactExerciseAssoc.setMinNumberOfPlayers(cur.getShort(cur.getColumnIndexOrThrow("MinNumberOfPlayers")));
                        praticeactExerciseAssoc.setMinNumberOfGoalKeepers(cur.getShort(cur.getColumnIndexOrThrow("MinNumberOfGoalKeepers")));
                        praticeactExerciseAssoc.setSubCategoryID(cur.getInt(cur.getColumnIndexOrThrow("SubCategoryID")));
                        praticeactExerciseAssoc.setLanguageCode(cur.getString(cur.getColumnIndexOrThrow("languageCode")));
                        praticeactExerciseAssoc.setRunsInPararel(cur.getShort(cur.getColumnIndexOrThrow("runsInPararel")));
                        praticeactExerciseAssoc.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow("lastChangeDate")));

                        loadedList.add(praticeactExerciseAssoc);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception err) {
            throw err;
        } finally {
            if (cur != null) {
                cur.close();
            }
            close();
        }
        return loadedList;
    }

    /**
     * Loads the first row whose rowID column equals rowID, with the same column mapping as
     * selectWhere, or returns null when there is none. Changing the mapping in one of the two
     * methods and not the other makes objects loaded by rowID differ from those loaded by a
     * selection.
     */
    @Override
    public TFVPraticeExerciseAssoc selectWithId(int rowID) {
        TFVPraticeExerciseAssoc loadedPractice = null;
        String where;
        Cursor cur = null;
        TFVPraticeExerciseAssoc praticeExerciseAssoc;
        try {
            open(LOCK_TYPE.READ_LOCK);
            String[] COLUNAS_RETORNO = new String[]{
                    "rowID",
                    "exerciseId",
                    "practiceId",
                    "ExerciseEfectiveTime",
                    "ExerciseTime",
                    "OrderOnTable",
                    "ExerciseNote",
                    "MinNumberOfPlayers",
                    "MinNumberOfGoalKeepers",
                    "SubCategoryID",
                    "languageCode",
                    "runsInPararel",
                    "lastChangeDate"};

            where = String.format(Locale.US, "rowID = %d", rowID);

            cur = db.query(N4C_TABLE_PRATICE_EXERCISE_ASSOC, COLUNAS_RETORNO, where, null, null, null, null);
            if (cur != null && cur.moveToFirst()) {
                praticeExerciseAssoc = new TFVPraticeExerciseAssoc();
                praticeExerciseAssoc.setRowId(cur.getInt(cur.getColumnIndexOrThrow("rowID")));
                praticeExerciseAssoc.setExerciseId(cur.getInt(cur.getColumnIndexOrThrow("exerciseId")));
                praticeExerciseAssoc.setPracticeId(cur.getInt(cur.getColumnIndexOrThrow("practiceId")));
                praticeExerciseAssoc.setExerciseEfectiveTime(cur.getShort(cur.getColumnIndexOrThrow("ExerciseEfectiveTime")));
                praticeExerciseAssoc.setExerciseTime(cur.getShort(cur.getColumnIndexOrThrow("ExerciseTime")));
                praticeExerciseAssoc.setOrderOnTable(cur.getInt(cur.getColumnIndexOrThrow("OrderOnTable")));
                praticeExerciseAssoc.setExerciseNote(cur.getString(cur.getColumnIndexOrThrow("ExerciseNote")));
                praticeExerciseAssoc.setMinNumberOfPlayers(cur.getShort(cur.getColumnIndexOrThrow("MinNumberOfPlayers")));
                praticeExerciseAssoc.setMinNumberOfGoalKeepers(cur.getShort(cur.getColumnIndexOrThrow("MinNumberOfGoalKeepers")));
                praticeExerciseAssoc.setSubCategoryID(cur.getInt(cur.getColumnIndexOrThrow("SubCategoryID")));
                praticeExerciseAssoc.setLanguageCode(cur.getString(cur.getColumnIndexOrThrow("languageCode")));
                praticeExerciseAssoc.setRunsInPararel(cur.getShort(cur.getColumnIndexOrThrow("runsInPararel")));
                praticeExerciseAssoc.setLastChangeDate(cur.getString(cur.getColumnIndexOrThrow("lastChangeDate")));
                loadedPractice = praticeExerciseAssoc;
            }
        } catch (Exception err) {
            throw err;
        } finally {
            if (cur != null) {
                cur.close();
            }
            close();
        }
        return loadedPractice;
    }

    /**
     * Returns one map per link row with a positive ExerciseEfectiveTime in a completed practice of
     * the default season dated from strDateFrom to strDateTo inclusive and not after now; each map
     * holds the practice's PracticeLabelID, the effective time and the practice date. A non-empty
     * playersRowIDs keeps only rows linked to one of those players in PlayerExerciseAssoc; null or
     * empty means no player filter. Rows are not grouped or summed.
     */
    public ArrayList<Map<String,Object>> statsGetExercisesByPracticeLabelFromDate(String strDateFrom, String strDateTo, int[] playersRowIDs) {
        ArrayList<Map<String,Object>> array = new ArrayList<>();
        Cursor cur = null;
        String query;
        Map<String,Object> map;

        String filterPlayers = "";
        if(playersRowIDs != null && playersRowIDs.length > 0) {
            // The text from DbUtils.formatRowIds is placed straight after IN, so it has to be a
            // parenthesised list for the SQL to parse.
            filterPlayers = String.format(Locale.US," AND pea.rowID IN (SELECT DISTINCT practiceExerciseAssocID FROM %s WHERE playerID IN %s)","PlayerExerciseAssoc",DbUtils.formatRowIds(playersRowIDs));
        }

        try {
            // Dates are compared as Unix seconds through STRFTIME('%s'), written '%%s' so that
            // String.format emits it unchanged. A date DATETIME cannot parse gives NULL, and the
            // comparison then drops the row. SQLite treats pea and PEA as the same alias. The
            // default season id comes from a new TFVSeasonDbAdapter built with this adapter's
            // context and coach id.
            open(LOCK_TYPE.READ_LOCK);
            // the two dates are bound as arguments
            query = String.format(Locale.US,"SELECT P.PracticeLabelID, pea.ExerciseEfectiveTime, P.Date FROM %s AS PEA INNER JOIN %s AS P ON P.rowID = pea.practiceId WHERE STRFTIME('%%s',DATETIME(?)) <= STRFTIME('%%s', DATETIME(P.date)) AND STRFTIME('%%s',DATETIME(?)) >= STRFTIME('%%s', DATETIME(P.date)) AND STRFTIME('%%s',DATETIME(P.Date)) <= STRFTIME('%%s', DATETIME('now')) AND P.SeasonId = %d AND P.Completed=1 AND PEA.ExerciseEfectiveTime>0 %s"
            ,N4C_TABLE_PRATICE_EXERCISE_ASSOC
            ,"Pratice"
            ,(new TFVSeasonDbAdapter(mContext, mCoachId)).getDefaultID()
            ,filterPlayers);
            // String.valueOf turns a null date into the text "null", which DATETIME cannot parse,
            // so a null bound matches no row.
            cur = db.rawQuery(query,new String[]{String.valueOf(strDateFrom), String.valueOf(strDateTo)});
            if(cur != null && cur.moveToFirst()) {
                do {
                    map = new HashMap<String,Object>();
                    // Readers of these maps must use the same keys: the literals "PracticeLabelID"
                    // and "Date", and the value of the ExerciseEfectiveTime constant.
                    map.put("PracticeLabelID",cur.getInt(0));
                    map.put(TFVPraticeExerciseAssocDbAdapter.N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_EFECTIVE_TIME,cur.getInt(1));
                    map.put("Date",cur.getString(2));
                    array.add(map);
                } while (cur.moveToNext());
            }
        } catch (Exception erro) {
            throw erro;
        } finally {
            if(cur != null) {
                cur.close();
            }
            close();
        }
        return array;
    }

    
    /**
     * Same filters and date rules as statsGetExercisesByPracticeLabelFromDate, but each map
     * carries the link's own SubCategoryID instead of the practice label. Example: two completed
     * practices in range, each with one exercise of effective time 15 in the same subcategory,
     * give two separate maps, each with 15.
     */
    public ArrayList<Map<String,Object>> statsGetExercisesBySubcategoryFromDate(String strDateFrom, String strDateTo, int[] playersRowIDs) {
        ArrayList<Map<String,Object>> array = new ArrayList<>();
        Cursor cur = null;
        String query;
        Map<String,Object> map;

        String filterPlayers = "";
        if(playersRowIDs != null && playersRowIDs.length > 0) {
            filterPlayers = String.format(Locale.US," AND PEA.rowID IN  (SELECT DISTINCT practiceExerciseAssocID FROM %s  WHERE playerID IN %s)","PlayerExerciseAssoc",DbUtils.formatRowIds(playersRowIDs));
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            // the two dates are bound as arguments
            query = String.format(Locale.US,"SELECT PEA.SubCategoryID, PEA.ExerciseEfectiveTime, Pratice.Date FROM %s AS PEA INNER JOIN %s AS Pratice ON Pratice.rowID = PEA.practiceId WHERE STRFTIME('%%s',DATETIME(?)) <= strftime('%%s', DATETIME(Pratice.date)) AND STRFTIME('%%s',DATETIME(?)) >= STRFTIME('%%s', DATETIME(Pratice.date)) AND STRFTIME('%%s',DATETIME(Pratice.Date)) <= STRFTIME('%%s', DATETIME('now')) AND PEA.ExerciseEfectiveTime>0 AND Pratice.SeasonId = %d AND Pratice.Completed=1 %s"
                    ,N4C_TABLE_PRATICE_EXERCISE_ASSOC
                    ,"Pratice"
                    ,(new TFVSeasonDbAdapter(mContext, mCoachId)).getDefaultID()
                    , filterPlayers);
            cur = db.rawQuery(query,new String[]{String.valueOf(strDateFrom), String.valueOf(strDateTo)});
            if(cur != null && cur.moveToFirst()) {
                do {
                    map = new HashMap<String,Object>();
                    map.put("SubCategoryID",cur.getInt(0));
                    map.put(TFVPraticeExerciseAssocDbAdapter.N4C_TAB_PRATICE_EXERCISE_ASSOC_FIELD_EXERCISE_EFECTIVE_TIME,cur.getInt(1));
                    map.put("Date",cur.getString(2));
                    array.add(map);
                } while (cur.moveToNext());
            }
        } catch (Exception erro) {
            throw erro;
        } finally {
            if(cur != null) {
                cur.close();
            }
            close();
        }
        return array;

    }
    /**
     * Updates the row with obj's exercise, language and practice key, writing only the columns in
     * camposUpdate, or every column when it is null, and returns the number of rows changed, 0
     * when the key is not found. Because the match is by key, writing EXERCISE_ID, PRACTICE_ID or
     * LANGUAGE_CODE stores the values it was matched by, and ROWID, when included, overwrites the
     * rowID column with obj's rowId.
     */
    @Override
    public int update(TFVPraticeExerciseAssoc obj, PracticeExerciseColumn[] camposUpdate) {
        int result = 0;
        assert obj != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";

        try {
            open(LOCK_TYPE.WRITE_LOCK);
            String where;

            if(camposUpdate == null) {
                // A null selection is widened to every PracticeExerciseColumn, ROWID included,
                // which is how saveClientObject writes obj's rowId over the stored one.
                camposUpdate = PracticeExerciseColumn.values();
            }

            ContentValues dicionarioValores = new ContentValues();
            if(camposUpdate != null) {
                for (PracticeExerciseColumn field: camposUpdate) {
                    switch (field) {
                        case ROWID:
                            dicionarioValores.put("rowID", obj.getRowId());
                            break;
                        case EXERCISE_ID:
                            dicionarioValores.put("exerciseId", obj.getExerciseId());
                            break;
                        case PRACTICE_ID:
                            dicionarioValores.put("practiceId", obj.getPracticeId());
                            break;
                        case EXERCISE_EFECTIVE_TIME:
                            dicionarioValores.put("ExerciseEfectiveTime", obj.getExerciseEfectiveTime());
                            break;
                        case EXERCISE_TIME:
                            dicionarioValores.put("ExerciseTime", obj.getExerciseTime());
                            break;
                        case ORDER_ON_TABLE:
                            dicionarioValores.put("OrderOnTable", obj.getOrderOnTable());
                            break;
                        case EXERCISE_NOTE:
                            dicionarioValores.put("ExerciseNote", obj.getExerciseNote());
                            break;
                        case MIN_NUMBER_OF_PLAYERS:
                            dicionarioValores.put("MinNumberOfPlayers", obj.getMinNumberOfPlayers());
                            break;
                        case MIN_NUMBER_OF_GOALKEEPERS:
                            dicionarioValores.put("MinNumberOfGoalKeepers", obj.getMinNumberOfGoalKeepers());
                            break;
                        case SUB_CATEGORY_ID:
                            dicionarioValores.put("SubCategoryID", obj.getSubCategoryID());
                            break;
                        case LANGUAGE_CODE:
                            dicionarioValores.put("languageCode", obj.getLanguageCode());
                            break;
                        case RUNS_IN_PARAREL:
                            dicionarioValores.put("runsInPararel", obj.getRunsInPararel());
                            break;
                        case LAST_CHANGE_DATE:
                            dicionarioValores.put("lastChangeDate", obj.getLastChangeDate());
                            break;
                    }
                }
            }
            assert dicionarioValores.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

            // the language code is bound as an argument
            where = String.format(Locale.US,
                    "exerciseId = %d AND languageCode = ? AND practiceId = %d",
                    obj.getExerciseId(),
                    obj.getPracticeId());

            result = db.update(N4C_TABLE_PRATICE_EXERCISE_ASSOC, dicionarioValores, where, new String[]{String.valueOf(obj.getLanguageCode())});

        } catch (Exception erro) {
            throw erro;
        } finally {
            close();
        }
        return result;
    }
}
