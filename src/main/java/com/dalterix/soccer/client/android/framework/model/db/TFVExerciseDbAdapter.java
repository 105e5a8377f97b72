/*
 * Reads and writes the Exercise table of the local SQLite database for one coach, and links
 * exercises to practices through the PraticeExerciseAssoc table. Each method that runs a query
 * itself opens the database with a read or write lock and calls close() in a finally block, so
 * close runs even when the query throws. Most list queries join Exercise with ExerciseLanguage and
 * build TFVExercise objects, either by column name in selectWhere or by the fixed positions of the
 * eleven Exercise columns in E.*. Saving goes through insert and update, with saveObjectForcingID
 * and saveClientObject choosing between them, and assocExercise combines selectWhere with the
 * association adapter to store one practice link.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.ExerciseTableColumns;
import com.dalterix.soccer.client.android.framework.model.InAppProductType;
import com.dalterix.soccer.client.android.framework.model.TFVExercise;
import com.dalterix.soccer.client.android.framework.model.TFVExercisesFilter;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the generic adapter methods for TFVExercise keyed by ExerciseTableColumns; db,
 * open/close, mContext, mCoachId, existsInDB and deleteObject are all inherited from the
 * supertypes.
 */
public class TFVExerciseDbAdapter extends TFVDbAdapterBase implements
        TFVDbAdapterMethods<TFVExercise, ExerciseTableColumns> {
    /**
     * Table and column names used as ContentValues keys and in the queries below; they must match
     * N4C_CREATE_TABLE_EXERCISE exactly, because selectWhere and selectFieldValue look columns up
     * by these names and getColumnIndexOrThrow throws IllegalArgumentException when one is
     * missing.
     */
    public static final String N4C_TABLE_EXERCISE = "Exercise";
    public static final String N4C_TAB_EXERCISE_FIELD_DRAW_PATH = "DrawPath";
    public static final String N4C_TAB_EXERCISE_FIELD_VIDEO_PATH = "VideoPath";
    public static final String N4C_TAB_EXERCISE_FIELD_IS_FAVORITE = "IsFavorite";
    public static final String N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME = "ExerciseTime";
    public static final String N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS = "MinNumberOfPlayers";
    public static final String N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE = "OrderOnTable";
    public static final String N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS = "MinNumberOfGoalKeepers";
    public static final String N4C_TAB_EXERCISE_FIELD_EDITABLE = "Editable";
    public static final String N4C_TAB_EXERCISE_FIELD_AUTHOR_ID = "AuthorID";
    public static final String N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE = "lastChangeDate";
    /**
     * Index names, matching the CREATE INDEX and DROP INDEX statements below.
     */
    public static final String N4C_TAB_EXERCISE_INDEX_EXERCISE_ID = "indexExerciseID";
    public static final String N4C_TAB_EXERCISE_INDEX_EXERCISE_AUTHOR_ID = "indexExerciseAuthorID";

    /**
     * IF EXISTS lets the drop succeed on a database where the table was never created.
     */
    public static final String N4C_DROP_TABLE_EXERCISE = "DROP TABLE IF EXISTS Exercise";
    /**
     * The column order here fixes the positions 0 to 10 that selectAllFiltering and the two
     * association queries read from E.*: rowID 0, DrawPath 1, VideoPath 2, IsFavorite 3,
     * ExerciseTime 4, MinNumberOfPlayers 5, OrderOnTable 6, MinNumberOfGoalKeepers 7, Editable 8,
     * AuthorID 9, lastChangeDate 10; adding or moving a column shifts those reads. rowID is the
     * single INTEGER primary key, so SQLite fills it when an insert leaves it out. The DEFAULTs
     * apply only to columns left out of an insert, and insert always supplies these two, so a null
     * date is stored as NULL.
     */
    public static final String N4C_CREATE_TABLE_EXERCISE = "CREATE TABLE Exercise (rowID INTEGER,DrawPath VARCHAR (255),VideoPath VARCHAR (255),IsFavorite INTEGER,ExerciseTime INTEGER,MinNumberOfPlayers INTEGER DEFAULT 1,OrderOnTable INTEGER,MinNumberOfGoalKeepers INTEGER,Editable INTEGER,AuthorID INTEGER,lastChangeDate DATETIME DEFAULT current_timestamp,PRIMARY KEY (rowID));";

    public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_ID = "CREATE INDEX indexExerciseID ON Exercise (rowID ASC);";

    /**
     * Index on AuthorID so lookups by author need not scan the table.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_EXERCISE_AUTHOR_ID = "CREATE INDEX indexExerciseAuthorID ON Exercise (AuthorID ASC);";

    /**
     * Both index drops use IF EXISTS, so they succeed even when the index is absent.
     */
    public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_ID = "DROP INDEX IF EXISTS indexExerciseID";

    public static final String N4C_DROP_INDEX_FOR_TAB_EXERCISE_AUTHOR_ID = "DROP INDEX IF EXISTS indexExerciseAuthorID";

    /**
     * Passes the coach id and the table name to the base class, which the inherited helpers such
     * as existsInDB and deleteObject work against.
     */
    public TFVExerciseDbAdapter(Context ctx, String coachId) {
        super(ctx, coachId, N4C_TABLE_EXERCISE);
    }

    /**
     * Writes every column from obj under a write lock, plus rowID only when forcingRowId is set.
     * SQLiteDatabase.insert returns the new rowid or -1 on failure; on success the id is copied
     * back into obj, e.g. a returned 42 sets obj's rowId to 42 and returns 42, while any value of
     * 0 or less is returned as -1 and obj keeps its old id.
     */
    @Override
    public int insert(TFVExercise obj, boolean forcingRowId) {
        escapeSpecialCharsInProperties(obj);
        assert obj != null : "\n########\n# FAIL in "
                + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
        int rowId;

        try {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues cv = new ContentValues();
            // Without this key SQLite assigns the next rowID; with it the caller's id is kept, and
            // if that id already exists the insert hits the primary key and returns -1, which is
            // why saveObjectForcingID deletes first.
            if (forcingRowId == true) {
                cv.put("rowID", obj.getRowId());
            }
            cv.put(N4C_TAB_EXERCISE_FIELD_DRAW_PATH, obj.getDrawPath());
            cv.put(N4C_TAB_EXERCISE_FIELD_VIDEO_PATH, obj.getVideoPath());
            cv.put(N4C_TAB_EXERCISE_FIELD_IS_FAVORITE, obj.getIsFavorite());
            cv.put(N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME,
                    obj.getExerciseTime());
            cv.put(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS,
                    obj.getMinNumberOfPlayers());
            cv.put(N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE,
                    obj.getOrderOnTable());
            cv.put(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS,
                    obj.getMinNumberOfGoalKeepers());
            cv.put(N4C_TAB_EXERCISE_FIELD_EDITABLE, obj.getEditable());
            cv.put(N4C_TAB_EXERCISE_FIELD_AUTHOR_ID, obj.getAuthorID());
            cv.put(N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE,
                    obj.getLastChangeDate());
            // The long rowid is narrowed to int; -1 from SQLiteDatabase.insert marks a failed
            // insert.
            rowId = (int) db.insert(N4C_TABLE_EXERCISE, null, cv);
            assert rowId > 0: "\n########\n# FAIL in "
                    + CommonUtils.callerLocation()
                    + ".\n# INSERT in table Exercise values: "
                    + cv.toString() + " \n########";
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Runs even when the insert throws, pairing with the open call above.
            close();
        }

        if (rowId > 0) {
            obj.setRowId(rowId);
        } else {
            rowId = -1;
        }
        return rowId;
    }

    /**
     * The where clause matches every row, so the result equals selectAll: one entry per exercise
     * and language row, ordered by name.
     */
    public ArrayList<TFVExercise> selectAllFromChoach(String coachID) {
        ArrayList<TFVExercise> exercisesArray;
        String where = " 1=1 ";
        exercisesArray = selectWhere(where);

        return exercisesArray;
    }

    /**
     * Method responsible for verify if exists a exercise with the name received
     *
     * @param exerciseName - name of the exercise searched
     * @return true - exists; false - no exists
     */
    public boolean existsExerciseWithName(String exerciseName) {
        Cursor cursor = null;
        int total = 0;
        boolean exists = false;

        // The name is escaped before it is bound, so a match needs the stored name to hold the
        // same escaped text.
        exerciseName = StringEscapeUtils.escape(exerciseName);
        String query;
        // An escaped name containing only one kind of quote is compared with = ignoring case; a
        // name with both kinds or neither goes to the LIKE branch, where % and _ act as wildcards,
        // e.g. A_B also matches AxB.
        if (exerciseName.contains("\"") && !exerciseName.contains("'")) {
            query = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE name=? COLLATE NOCASE", // Case-insensitive search
                    "ExerciseLanguage");
        } else if (!exerciseName.contains("\"") && exerciseName.contains("'")) {
            query = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE name=? COLLATE NOCASE", // Case-insensitive search
                    "ExerciseLanguage");
        } else {
            /*
             * The query uses LIKE instead of = to ignore case
             */
            query = String.format(Locale.US,
                    "SELECT COUNT(*) FROM %s WHERE name LIKE ? COLLATE NOCASE", // Case-insensitive search
                    "ExerciseLanguage");
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            // The name is bound as a parameter rather than formatted into the SQL. The count spans
            // every row of ExerciseLanguage, so a match in any language counts.
            cursor = db.rawQuery(query, new String[] { exerciseName });

            if (cursor != null && cursor.moveToFirst()) {
                total = cursor.getInt(0);
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Any count above zero, even from several languages, gives true.
        if (total > 0) {
            exists = true;
        } else {
            exists = false;
        }

        return exists;
    }

    /**
     * insert and update call this first; leaving obj unchanged means values are stored exactly as
     * held.
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVExercise obj) {
        // No exercise property is escaped
    }

    public ArrayList<TFVExercise> selectAllUserPersonalExercises() {
        // Exercises created by the coach have row ids from 10000001 up
        String where = String.format(Locale.US, " E.rowID >= %d ", 10000001);

        // E is the Exercise alias in selectWhere's query, so the clause filters on the exercise's
        // own id.
        return selectWhere(where);
    }

    /**
     * Sets only the columns named in tfvExerciseFieldsToUpdate on the row whose rowID equals the
     * exercise's id, and null means every ExerciseTableColumns value; e.g. {IS_FAVORITE} writes
     * only IsFavorite. Returns the changed-row count from SQLiteDatabase.update, so 1 when the row
     * exists and 0 when it does not, rather than a row id.
     */
    @Override
    public int update(TFVExercise exercise,
                      ExerciseTableColumns[] tfvExerciseFieldsToUpdate) {
        int rowId;
        escapeSpecialCharsInProperties(exercise);
        assert exercise != null : "\n########\n# FAIL in "
                + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            if (tfvExerciseFieldsToUpdate == null) {
                tfvExerciseFieldsToUpdate = ExerciseTableColumns.values();
            }
            ContentValues cv = new ContentValues();

            if (tfvExerciseFieldsToUpdate != null) {
                for (ExerciseTableColumns tfvExerciseField : tfvExerciseFieldsToUpdate) {
                    switch (tfvExerciseField) {
                        case DRAW_PATH:
                            cv.put(N4C_TAB_EXERCISE_FIELD_DRAW_PATH,
                                    exercise.getDrawPath());
                            break;
                        case VIDEO_PATH:
                            cv.put(N4C_TAB_EXERCISE_FIELD_VIDEO_PATH,
                                    exercise.getVideoPath());
                            break;
                        case IS_FAVORITE:
                            cv.put(N4C_TAB_EXERCISE_FIELD_IS_FAVORITE,
                                    exercise.getIsFavorite());
                            break;
                        case EXERCISE_TIME:
                            cv.put(N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME,
                                    exercise.getExerciseTime());
                            break;
                        case MIN_NUMBER_OF_PLAYERS:
                            cv.put(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS,
                                    exercise.getMinNumberOfPlayers());
                            break;
                        case ORDER_ON_TABLE:
                            cv.put(N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE,
                                    exercise.getOrderOnTable());
                            break;
                        case MIN_NUMBER_OF_GOALKEEPERS:
                            cv.put(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS,
                                    exercise.getMinNumberOfGoalKeepers());
                            break;
                        case EDITABLE:
                            cv.put(N4C_TAB_EXERCISE_FIELD_EDITABLE, exercise.getEditable());
                            break;
                        case AUTHOR_ID:
                            cv.put(N4C_TAB_EXERCISE_FIELD_AUTHOR_ID,
                                    exercise.getAuthorID());
                            break;
                        case LAST_CHANGE_DATE:
                            cv.put(N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE, exercise.getLastChangeDate());
                            break;
                        default:
                            break;
                    }
                }
            }
            // An empty field array leaves cv empty; SQLiteDatabase.update rejects empty values
            // with IllegalArgumentException, so with assertions off the failure shows up there
            // instead.
            assert cv.size() > 0: "\n########\n# FAIL in "
                    + CommonUtils.callerLocation()
                    + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";
            // Locale.US keeps the formatted id in ASCII digits whatever the device locale.
            rowId = db.update(N4C_TABLE_EXERCISE, cv, String.format(
                    Locale.US, "rowID = %d", exercise.getRowId()), null);
        } catch (Exception ex) {
            throw ex;
        } finally {
            close();
        }
        return rowId;
    }

    /**
     * Returns one entry per exercise whose language row's product is not of the template type,
     * optionally narrowed to a category or to a subcategory within it. A null filter, or one with
     * no active filters, skips all of that and returns selectWhere's full list, which includes
     * template products and has one entry per language row.
     */
    public ArrayList<TFVExercise> selectAllFiltering(TFVExercisesFilter filter) {
        ArrayList<TFVExercise> exercises = new ArrayList<TFVExercise>();

        if (filter == null || filter.haveFiltersActive() == false) {
            exercises = selectWhere(" 1=1 ");
            return exercises;
        }

        String catFilter = "";
        String subCatFilter = "";
        // The subcategory test comes first, so when both apply only the subcategory clause is
        // used, and it pins the category too; e.g. category 3 and subcategory 7 give AND SC.rowID
        // = 7 AND SC.IDCategory = 3. At most one of catFilter and subCatFilter ends up non-empty.
        if (filter.filteringBySubCategorieInCategorie()) {
            subCatFilter = String.format(
                    Locale.US,
                    " AND SC.rowID = %d AND SC.IDCategory = %d ",
                    filter.getSelectedSubCategorieID(),
                    filter.getSelectedCategorieID());
        } else if (filter.filteringByCategorie()) {
            catFilter = String.format(Locale.US, " AND SC.IDCategory = %d ",
                    filter.getSelectedCategorieID());
        }

        Cursor cursor = null;
        try {
            open(LOCK_TYPE.READ_LOCK);
            // The joins yield one row per language and per subcategory link, and GROUP BY E.rowID
            // folds them back to one row per exercise; the EL columns then come from one row of
            // each group. COLLATE NOCASE makes the ProductID join ignore case.
            String query = String
                    .format(Locale.US,
                            "SELECT E.*, %s FROM %s AS E INNER JOIN %s EL ON E.rowID = EL.exerciseId INNER JOIN %s AS ASSOC ON E.rowID = ASSOC.IDExercise INNER JOIN %s AS SC ON ASSOC.subCategoryId = SC.rowID INNER JOIN %s IAP ON EL.ProductID = IAP.ProductID COLLATE NOCASE "
                                    + "WHERE IAP.IN_APP_PRODUCT_TYPE<>%d %s %s GROUP BY E.rowID", // Select the exercises that don't belong to the template
                            "EL.Name, EL.Purpose, EL.Description, EL.Ressources, EL.ImagePath, EL.ProductID, EL.LanguageCode",
                            N4C_TABLE_EXERCISE, "ExerciseLanguage",
                            "ExerciseSubCategoryAssoc",
                            "SubCategory",
                            "InAppProduts",
                            InAppProductType.IN_APP_PRODUCT_TYPE_TEMPLATE.getValue(),
                            catFilter, subCatFilter);

            cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TFVExercise objTo = new TFVExercise();
                    // Positions 0 to 10 are E.* in table order; the EL columns after them are not
                    // read, so the language fields of each object stay unset.
                    objTo.setRowId(cursor.getInt(0));
                    objTo.setDrawPath(cursor.getString(1));
                    objTo.setVideoPath(cursor.getString(2));
                    objTo.setIsFavorite(cursor.getShort(3));
                    objTo.setExerciseTime(cursor.getShort(4));
                    objTo.setMinNumberOfPlayers(cursor.getShort(5));
                    objTo.setOrderOnTable(cursor.getInt(6));
                    objTo.setMinNumberOfGoalKeepers(cursor.getShort(7));
                    objTo.setEditable(cursor.getShort(8));
                    objTo.setAuthorID(cursor.getInt(9));
                    objTo.setLastChangeDate(cursor.getString(10));
                    exercises.add(objTo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }

        return exercises;
    }

    /**
     * Every exercise that has a language row, one entry per exercise and language pair, ordered by
     * language name.
     */
    @Override
    public ArrayList<TFVExercise> selectAll() {
        String where = " 1 = 1 ";
        return selectWhere(where);
    }

    /**
     * Reads the requested columns of the row with rowID id and returns them as strings in the
     * order asked, e.g. {IS_FAVORITE, AUTHOR_ID} for a favorite written by author 5 gives {"1",
     * "5"}. Numeric columns come back in text form through Cursor.getString. Returns null when no
     * row has that id.
     */
    @Override
    public String[] selectFieldValue(int id,
                                     ExerciseTableColumns[] fieldsFromModalClass) {
        Cursor cur = null;
        assert fieldsFromModalClass.length > 0: "\n########\n# FAIL in "
                + CommonUtils.callerLocation()
                + ".\n# FIELDS NOT INDICATED \n########";
        String[] values = null;
        try {
            open(LOCK_TYPE.READ_LOCK);

            // This first pass maps each enum to its column name for the projection; the second
            // pass below looks each one up by name in the cursor, so the result follows the
            // requested order, not the table's column order.
            String[] dbFields = new String[fieldsFromModalClass.length];
            if (fieldsFromModalClass != null) {
                for (int x = 0; x < dbFields.length; x++) {
                    switch (fieldsFromModalClass[x]) {
                        case DRAW_PATH:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_DRAW_PATH;
                            break;
                        case VIDEO_PATH:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_VIDEO_PATH;
                            break;
                        case IS_FAVORITE:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_IS_FAVORITE;
                            break;
                        case EXERCISE_TIME:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME;
                            break;
                        case MIN_NUMBER_OF_PLAYERS:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS;
                            break;
                        case ORDER_ON_TABLE:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE;
                            break;
                        case MIN_NUMBER_OF_GOALKEEPERS:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS;
                            break;
                        case EDITABLE:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_EDITABLE;
                            break;
                        case AUTHOR_ID:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_AUTHOR_ID;
                            break;
                        case LAST_CHANGE_DATE:
                            dbFields[x] = N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Only Exercise is queried, with no language join, so an exercise without language
            // rows is still found.
            cur = db.query(N4C_TABLE_EXERCISE, dbFields, String.format(
                    Locale.US, "rowID = %d", id), null, null,
                    null, null);

            // rowID is the primary key, so at most one row comes back.
            if (cur != null && cur.moveToFirst()) {
                values = new String[fieldsFromModalClass.length];

                for (int x = 0; x < fieldsFromModalClass.length; x++) {
                    switch (fieldsFromModalClass[x]) {
                        case DRAW_PATH:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_DRAW_PATH));
                            break;
                        case VIDEO_PATH:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_VIDEO_PATH));
                            break;
                        case IS_FAVORITE:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_IS_FAVORITE));
                            break;
                        case EXERCISE_TIME:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME));
                            break;
                        case MIN_NUMBER_OF_PLAYERS:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS));
                            break;
                        case ORDER_ON_TABLE:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE));
                            break;
                        case MIN_NUMBER_OF_GOALKEEPERS:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS));
                            break;
                        case EDITABLE:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_EDITABLE));
                            break;
                        case AUTHOR_ID:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_AUTHOR_ID));
                            break;
                        case LAST_CHANGE_DATE:
                            values[x] = cur.getString(cur
                                    .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE));
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cur != null) {
                cur.close();
            }
            close();
        }
        return values;
    }

    /**
     * Runs the private selectWhere with no bound arguments, so where must not contain ?
     * placeholders.
     */
    @Override
    public ArrayList<TFVExercise> selectWhere(String where) {
        return selectWhere(where, null);
    }

    /**
     * Runs the shared listing query: Exercise joined to ExerciseLanguage, filtered by where and
     * ordered by language name. where is spliced into the SQL as given and may use the aliases E
     * and EL, and its ? placeholders are filled from selectionArgs in order. Exercises without a
     * language row are left out, and one with three language rows comes back three times. Returns
     * an empty list when nothing matches.
     */
    private ArrayList<TFVExercise> selectWhere(String where, String[] selectionArgs) {
        Cursor cursor = null;
        ArrayList<TFVExercise> exercisesArray = null;
        // A null or empty clause is replaced by one that matches every row.
        if (where == null || where.equals("")) {
            where = "1=1";
        }
        try {
            open(LOCK_TYPE.READ_LOCK);
            String query = String
                    .format(Locale.US,
                            "SELECT E.* FROM %s AS E INNER JOIN %s EL ON E.rowID"
                                    + " = EL.exerciseId WHERE %s ORDER BY EL.Name"
                                    + " ASC", // Ordered by the exercise language name, not by the exercise
                            N4C_TABLE_EXERCISE,
                            "ExerciseLanguage",
                            where);
            cursor = db.rawQuery(query, selectionArgs);
            if (cursor != null) {
                exercisesArray = new ArrayList<TFVExercise>();

                if (cursor.moveToFirst()) {
                    do {
                        TFVExercise exercise = new TFVExercise();
                        // Columns are found by name here, so this mapping does not depend on
                        // column order the way the positional reads elsewhere do.
                        exercise.setRowId(cursor.getInt(cursor
                                .getColumnIndexOrThrow("rowID")));
                        exercise.setDrawPath(cursor.getString(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_DRAW_PATH)));
                        exercise.setVideoPath(cursor.getString(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_VIDEO_PATH)));
                        exercise.setIsFavorite(cursor.getShort(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_IS_FAVORITE)));
                        exercise.setExerciseTime(cursor.getShort(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_EXERCISE_TIME)));
                        exercise.setMinNumberOfPlayers(cursor
                                .getShort(cursor
                                        .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_PLAYERS)));
                        exercise.setOrderOnTable(cursor.getInt(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_ORDER_ON_TABLE)));
                        exercise.setMinNumberOfGoalKeepers(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_MIN_NUMBER_OF_GOALKEEPERS)));
                        exercise.setEditable(cursor
                                .getShort(cursor
                                        .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_EDITABLE)));
                        exercise.setAuthorID(cursor.getInt(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_AUTHOR_ID)));
                        exercise.setLastChangeDate(cursor.getString(cursor
                                .getColumnIndexOrThrow(N4C_TAB_EXERCISE_FIELD_LAST_CHANGE_DATE)));
                        exercisesArray.add(exercise);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return exercisesArray;
    }

    /**
     * Takes the first of possibly several rows, one per language; only Exercise columns are
     * mapped, so every row gives the same fields. Returns null when the id has no row with a
     * language row.
     */
    @Override
    public TFVExercise selectWithId(int id) {
        ArrayList<TFVExercise> exercises = selectWhere(String.format(Locale.US, "E.rowID = %d", id));
        return exercises != null && exercises.size() >= 1 ? exercises.get(0) : null;
    }

    /**
     * Narrows to one language and returns an exercise only when exactly one row matches, otherwise
     * null.
     */
    public TFVExercise selectWithId(int id, String languageCode) {
        ArrayList<TFVExercise> exercises = selectWhere(String.format(Locale.US,
                "E.rowID = %d AND EL.LanguageCode = ?", id), new String[] { languageCode });
        return exercises != null && exercises.size() == 1 ? exercises.get(0) : null;
    }

    /**
     * Lists the exercises linked to subCategorieId through ExerciseSubCategoryAssoc, ordered by
     * rowID, with one entry per language row. Only positions 0 to 10, the Exercise columns, are
     * read. Returns an empty list when nothing matches.
     */
    public ArrayList<TFVExercise> selectAllExercisesAssocWithSubCategorie(
            int subCategorieId) {
        Cursor cur = null;
        ArrayList<TFVExercise> exercises = new ArrayList<TFVExercise>();

        try {
            open(LOCK_TYPE.READ_LOCK);
            String query = String
                    .format(Locale.US,
                            "SELECT E.* , %s FROM %s AS ASSOC INNER JOIN %s EL ON E.rowID"
                                    + " = EL.exerciseId "
                                    + "INNER JOIN %s AS E ON ASSOC.exerciseId=E.rowID"
                                    + " WHERE ASSOC.subCategoryId"
                                    + " = %d ORDER BY E.rowID"
                                    + " ASC",
                            "EL.Name, EL.Purpose, EL.Description, EL.Ressources, EL.ImagePath, EL.ProductID, EL.LanguageCode",
                            "ExerciseSubCategoryAssoc",
                            "ExerciseLanguage",
                            N4C_TABLE_EXERCISE, subCategorieId);
            cur = db.rawQuery(query, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        TFVExercise exercise = new TFVExercise();
                        exercise.setRowId(cur.getInt(0));
                        exercise.setDrawPath(cur.getString(1));
                        exercise.setVideoPath(cur.getString(2));
                        exercise.setIsFavorite(cur.getShort(3));
                        exercise.setExerciseTime(cur.getShort(4));
                        exercise.setMinNumberOfPlayers(cur.getShort(5));
                        exercise.setOrderOnTable(cur.getInt(6));
                        exercise.setMinNumberOfGoalKeepers(cur.getShort(7));
                        exercise.setEditable(cur.getShort(8));
                        exercise.setAuthorID(cur.getInt(9));
                        exercise.setLastChangeDate(cur.getString(10));
                        exercises.add(exercise);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cur != null) {
                cur.close();
            }
            close();
        }
        return exercises;
    }

    /**
     * Deletes any row with obj's id and inserts obj again with that same id, so the stored row is
     * fully replaced and the forced-id insert does not collide with the primary key. Returns
     * insert's result: the id, or -1.
     */
    @Override
    public int saveObjectForcingID(TFVExercise obj) {
        deleteObject(obj.getRowId());
        return insert(obj, true);
    }

    /**
     * Updates every column when a row with obj's id exists, otherwise inserts it keeping that id.
     * The result means different things on each path: the changed-row count (1) after update, the
     * rowID or -1 after insert.
     */
    @Override
    public int saveClientObject(TFVExercise obj) {
        if (existsInDB(obj.getRowId())) {
            return update(obj, null);
        } else {
            return insert(obj, true);
        }
    }

    /**
     * Lists one practice's exercises, each in the language stored on its association row, ordered
     * by the association's OrderOnTable. The OrderOnTable set on each object is still the Exercise
     * column at position 6, not the association's. Returns null, not an empty list, when the
     * practice has no exercises.
     */
    public ArrayList<TFVExercise> selectAllExercisesAssocWithPratice(
            int praticeID) {
        Cursor cur = null;
        ArrayList<TFVExercise> exercises = null;

        try {
            open(LOCK_TYPE.READ_LOCK);
            String query = String
                    .format(Locale.US,
                            "SELECT E.*, %s FROM %s E INNER JOIN %s ASSOC ON E.rowID"
                                    + " = ASSOC.exerciseId"
                                    + " INNER JOIN %s AS EL ON E.rowID"
                                    + "=EL.ExerciseID"
                                    + " WHERE ASSOC.practiceId"
                                    + "=%d AND "
                                    + "EL.LanguageCode"
                                    + "=ASSOC.languageCode"
                                    + " ORDER BY ASSOC.OrderOnTable"
                                    + " ASC",
                            "EL.Name, EL.Purpose, EL.Description, EL.Ressources, EL.ImagePath, EL.ProductID, EL.LanguageCode",
                            N4C_TABLE_EXERCISE,
                            "PraticeExerciseAssoc",
                            "ExerciseLanguage",
                            praticeID);
            cur = db.rawQuery(query, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    exercises = new ArrayList<TFVExercise>();
                    do {
                        TFVExercise obj = new TFVExercise();
                        obj.setRowId(cur.getInt(0));
                        obj.setDrawPath(cur.getString(1));
                        obj.setVideoPath(cur.getString(2));
                        obj.setIsFavorite(cur.getShort(3));
                        obj.setExerciseTime(cur.getShort(4));
                        obj.setMinNumberOfPlayers(cur.getShort(5));
                        obj.setOrderOnTable(cur.getInt(6));
                        obj.setMinNumberOfGoalKeepers(cur.getShort(7));
                        obj.setEditable(cur.getShort(8));
                        obj.setAuthorID(cur.getInt(9));
                        obj.setLastChangeDate(cur.getString(10));

                        exercises.add(obj);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cur != null) {
                cur.close();
            }
            close();
        }

        return exercises;
    }

    /**
     * Uses 1000000 as the order; practice lists sort ascending by OrderOnTable, so this link sorts
     * after any link with a smaller order.
     */
    public int assocExercise(int exerciseID, String languageCode, int practiceId) {
        return assocExercise(exerciseID, languageCode, practiceId, 1000000);
    }

    /**
     * Links an exercise to a practice in one language and returns the association adapter's
     * saveObjectForcingID result, or -1 when the exercise has no row, or more than one, in that
     * language. A new link copies time and player minimums from the exercise; an existing link for
     * the same exercise, practice and language is reloaded and saved again, keeping its stored
     * player minimums but clearing its note and effective time and taking the new order and the
     * exercise's time.
     */
    public int assocExercise(int exerciseID, String languageCode, int practiceId, int order) {
        int rowID = -1;
        ArrayList<TFVExercise> exercise = selectWhere(String.format(Locale.US,
                "E.rowID=%d AND "
                        + "EL.LanguageCode"
                        + "=?", exerciseID),
                new String[] { languageCode });

        Cursor cursor = null;
        int id = 0;

        if (exercise.size() != 1) {
            return rowID;
        }

        TFVExercise exerciseToAdd = exercise.get(0);

        try {
            // Looks for an existing link; id stays 0 when none is found, which selects the
            // new-link branch below.
            open(LOCK_TYPE.READ_LOCK);
            String query = String
                    .format(Locale.US,
                            "SELECT rowID FROM %s WHERE exerciseId=%d AND practiceId=%d AND languageCode=?",
                            "PraticeExerciseAssoc",
                            exerciseID,
                            practiceId);

            cursor = db.rawQuery(query, new String[] { languageCode });
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }

        TFVPraticeExerciseAssoc assoc = null;

        if (id <= 0) {
            assoc = new TFVPraticeExerciseAssoc();
            assoc.setExerciseId(exerciseID);
            assoc.setPracticeId(practiceId);
            assoc.setLanguageCode(languageCode);
            assoc.setExerciseNote("");
            assoc.setExerciseEfectiveTime((short) 0);
            assoc.setExerciseTime(exerciseToAdd.getExerciseTime());
            assoc.setOrderOnTable(order);
            assoc.setMinNumberOfPlayers(exerciseToAdd.getMinNumberOfPlayers());
            assoc.setMinNumberOfGoalKeepers(exerciseToAdd.getMinNumberOfGoalKeepers());

        } else {
            TFVPraticeExerciseAssocDbAdapter assocApdater = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);
            assoc = assocApdater.selectWithId(id);

            // The reloaded link gets rowId -1 before saving. Every other field is set again except
            // the player minimums, which keep their stored values.
            assoc.setRowId(-1);
            assoc.setExerciseId(exerciseID);
            assoc.setPracticeId(practiceId);
            assoc.setLanguageCode(languageCode);
            assoc.setExerciseNote("");
            assoc.setOrderOnTable(order);
            assoc.setExerciseEfectiveTime((short) 0);
            assoc.setExerciseTime(exerciseToAdd.getExerciseTime());
        }

        // The save goes through the association adapter's own delete-then-insert path.
        TFVPraticeExerciseAssocDbAdapter assocApdater = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);
        rowID = assocApdater.saveObjectForcingID(assoc);

        return rowID;
    }

    /**
     * Removes the links between the exercise and the practice in every language, since the where
     * clause has no language condition, and returns true only when at least one row was removed.
     */
    public boolean deAssocExerciseWithID(int exerciseID, int practiceID) {
        TFVPraticeExerciseAssocDbAdapter assocApdater = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);

        String where = String.format(
                Locale.US,
                " practiceId"
                        + "=%d AND "
                        + "exerciseId"
                        + "=%d", practiceID, exerciseID);

        int numberOfRowsDeleted = assocApdater.deleteObjects(where);

        // Every matching row is deleted
        if (numberOfRowsDeleted > 0) {
            return true;
        } else {
            return false;
        }
    }
}
