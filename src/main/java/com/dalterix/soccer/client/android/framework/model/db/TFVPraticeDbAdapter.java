/*
 * Stores and reads soccer practice rows in the SQLite table Pratice, turning each row into a
 * TFVPratice and back. Every public method opens the database through the base adapter with a read
 * or write lock, runs its statements on the shared db handle, and closes it in a finally block, so
 * each call stands alone and no caller keeps the connection open between calls. All writes go
 * through insert and update, which first escape and truncate the name and note on the object
 * passed in. Query helpers build WHERE text with String.format, often putting ORDER BY and LIMIT
 * inside it, and end in the private selectWhere that maps cursor rows to objects. Completing a
 * practice also writes to the PraticeExerciseAssoc table, copying exercise times into effective
 * times that are still zero.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.model.PracticeColumn;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The generic arguments bind the shared adapter methods to TFVPratice objects and to
 * PracticeColumn, the enum that picks which columns update and selectFieldValue work on.
 */
public class TFVPraticeDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVPratice, PracticeColumn> {

    //----------------- TAB Practice ---------------
    public static final String N4C_TABLE_PRATICE = "Pratice";

    /**
     * These column names serve three places at once: the CREATE statement, the ContentValues keys
     * in insert and update, and the cursor lookups in the select methods. All three must stay in
     * step.
     */
    public static final String N4C_TAB_PRATICE_FIELD_NAME = "Name";
    public static final String N4C_TAB_PRATICE_FIELD_ICONE_PATH = "IconePath";
    public static final String N4C_TAB_PRATICE_FIELD_DATE = "Date";
    public static final String N4C_TAB_PRATICE_FIELD_COMPLETED = "Completed";
    public static final String N4C_TAB_PRATICE_FIELD_COMPLETED_DATE = "CompletedDate";
    public static final String N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID = "PracticeTemplateID";
    public static final String N4C_TAB_PRATICE_FIELD_COMMITTED = "Committed";
    public static final String N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID = "PracticeLabelID";
    public static final String N4C_TAB_PRATICE_FIELD_NOTE = "Note";
    public static final String N4C_TAB_PRATICE_FIELD_SEASON_ID="SeasonID";
    /**
     * Index name shared by the create and drop index statements below.
     */
    public static final String N4C_TAB_PRATICE_INDEX_PRATICE_ID = "indexPraticeID";
    public static final String N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

    /**
     * rowID is declared INTEGER with a single-column PRIMARY KEY, so an insert that leaves it out
     * gets a value from SQLite. SQLite does not enforce the VARCHAR widths; the 255 and 500 limits
     * on Name and Note are kept only by escapeSpecialCharsInProperties. Completed and Committed
     * are 0/1 flags defaulting to 0. PracticeLabelID and SeasonID reference rowID in PracticeLabel
     * and Season.
     */
    public static final String N4C_CREATE_TABLE_PRATICE = "CREATE TABLE Pratice("
            + "rowID" + " INTEGER NOT NULL,"
            + N4C_TAB_PRATICE_FIELD_NAME + " VARCHAR (255) NOT NULL,"
            + N4C_TAB_PRATICE_FIELD_ICONE_PATH + " VARCHAR (25),"
            + N4C_TAB_PRATICE_FIELD_DATE + " VARCHAR (25) NOT NULL,"
            + N4C_TAB_PRATICE_FIELD_COMPLETED + " INTEGER DEFAULT 0 NOT NULL,"
            + N4C_TAB_PRATICE_FIELD_COMPLETED_DATE + " VARCHAR (25),"
            + N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID + " INTEGER,"
            + N4C_TAB_PRATICE_FIELD_COMMITTED + " INTEGER DEFAULT 0,"
            + N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID + " INTEGER,"
            + N4C_TAB_PRATICE_FIELD_NOTE + " VARCHAR (500),"
            + N4C_TAB_PRATICE_FIELD_SEASON_ID + " INTEGER,"
            + N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE +" DATETIME DEFAULT current_timestamp,"
            + "FOREIGN KEY (" + N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID + ") REFERENCES " + "PracticeLabel" + " (" + "rowID" + "),"
            + "FOREIGN KEY (" + N4C_TAB_PRATICE_FIELD_SEASON_ID + ") REFERENCES " + "Season" + " (" + "rowID" + "),"
            + "PRIMARY KEY (" + "rowID" + ")"
            + ");";

    /**
     * IF EXISTS lets the drop run without error on a database where the table was never created.
     */
    public static final String N4C_DROP_TABLE_PRATICE = "DROP TABLE IF EXISTS " + N4C_TABLE_PRATICE;

    /**
     * Ascending index over rowID; its drop counterpart below also uses IF EXISTS.
     */
    public static final String N4C_CREATE_INDEX_FOR_TAB_PRATICE = "CREATE INDEX " + N4C_TAB_PRATICE_INDEX_PRATICE_ID + " ON " + N4C_TABLE_PRATICE + " (" + "rowID" + " ASC" + ");";
    public static final String N4C_DROP_INDEX_FOR_TAB_PRATICE = "DROP INDEX IF EXISTS " + N4C_TAB_PRATICE_INDEX_PRATICE_ID;

    public TFVPraticeDbAdapter(Context ctx, String coachId) {
        super(ctx, coachId, N4C_TABLE_PRATICE);
    }

    // Save Object for the Database
    public int saveObject(TFVPratice pratice) {

        // A rowId of -1 or lower marks an object that was never stored, so it is inserted and
        // SQLite chooses its id. Any other rowId rewrites the eleven listed columns. The returned
        // number differs by path: the new row id (or -1) after an insert, but the affected-row
        // count (1, or 0 when no row has that id) after an update.
        int tfvpratice_id = -1;

        if (pratice.getRowId() <= -1)
            tfvpratice_id = insert(pratice, false);
        else
            tfvpratice_id = update(pratice, new PracticeColumn[]{PracticeColumn.NAME, PracticeColumn.ICONE_PATH,
                    PracticeColumn.DATE, PracticeColumn.COMPLETED, PracticeColumn.COMPLETED_DATE,
                    PracticeColumn.PRACTICE_TEMPLATE_ID, PracticeColumn.COMMITTED, PracticeColumn.PRACTICE_LABEL_ID, PracticeColumn.NOTE,
                    PracticeColumn.SEASON_ID, PracticeColumn.LAST_CHANGE_DATE});
        return tfvpratice_id;
    }
    // Save One Object for the Database
    @Override
    public int saveClientObject(TFVPratice pratice) {

        // Here the choice depends on whether the row is actually in the table, not on the id
        // value. An object that arrives with an id made elsewhere is therefore inserted under that
        // same id. The update path passes null fields, so every column is rewritten, and the
        // result is the affected-row count. The insert path returns the new id or -1.
        int tfvpratice_id = -1;

        // Update the row if it already exists, otherwise insert it keeping its rowID
        if (existsInDB(pratice.getRowId())) {
            tfvpratice_id = update(pratice, null);
        } else {
            tfvpratice_id = insert(pratice, true);
        }
        return tfvpratice_id;
    }

    // Save one object in db with the setted id on object
    @Override
    public int saveObjectForcingID(TFVPratice pratice) {

        int tfvpratice_id;

        // Delete first so the insert does not duplicate the row
        deleteObject(pratice.getRowId());

        // Because shouldChangeID is true, the row is written under the object's own rowId. On
        // success the returned id equals that rowId; on failure it is -1.
        tfvpratice_id = insert(pratice, true);

        return tfvpratice_id;
    }

    /**
     * ORDER BY and LIMIT are carried inside the where text, which works because the private
     * selectWhere is called with a null orderBy and nothing is appended after it. For totalLast =
     * 5 the clause becomes " completed=1 ORDER BY Date DESC LIMIT 5". Date is a VARCHAR column, so
     * this sort is by text.
     */
    public ArrayList<TFVPratice> selectNLastCompletedPractices(int totalLast) {
        return selectWhere(String.format(Locale.US, " completed=1 ORDER BY Date DESC LIMIT %1$d", totalLast), null);
    }

    /**
     * Both completed and uncompleted lists come back sorted by Date converted to epoch seconds,
     * ascending, via selectAllWhere.
     */
    public ArrayList<TFVPratice> selectAllCompletedPractices() {
        return selectAllWhere("completed=1");
    }

    public ArrayList<TFVPratice> selectAllUnCompletedPractices() {
        return selectAllWhere("completed=0");
    }

    /**
     * Deletes every practice whose rowID is not in rowsID and whose lastChangeDate falls between
     * the two dates, with both ends included. Returns the number of rows removed.
     */
    public int deleteObjectsFromList(int[] rowsID, String dafaultStartDate, String defaultEndDate) {
        try {
            open(LOCK_TYPE.WRITE_LOCK);

            String whereClause = null;

            // When rowsID is null or empty, whereClause stays null. SQLiteDatabase.delete with a
            // null where clause removes every row in the table, and the dates play no part.
            if (null != rowsID && rowsID.length > 0) {
                // Example: rowsID {3, 7} builds "rowID NOT IN (3,7) AND
                // STRFTIME('%%s',DATETIME(lastChangeDate)) >= STRFTIME('%%s','%s') AND ...". The
                // format call below turns each %% into % and fills the two bare %s with the start
                // and end dates.
                StringBuilder sb = new StringBuilder();
                sb.append("rowID")
                        .append(" NOT IN ").append("(");
                for (int i = 0; i < rowsID.length; i++) {
                    if (i > 0)
                        sb.append(",");
                    sb.append(String.valueOf(rowsID[i]));
                }
                // Both sides are converted to Unix seconds, so the comparison is numeric rather
                // than textual. If a date string cannot be parsed, SQLite yields NULL for it. The
                // range test is then not true, and that row is kept.
                sb.append(")").append(" AND STRFTIME('%%s',DATETIME(").append(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE)
                        .append(")) >= STRFTIME('%%s','%s')")
                        .append(" AND STRFTIME('%%s',DATETIME(").append(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE)
                        .append(")) <= STRFTIME('%%s','%s')");

                // Fill in the period placeholders with the date arguments
                whereClause = String.format(Locale.US, sb.toString(), dafaultStartDate, defaultEndDate);
            }

            return db.delete(N4C_TABLE_PRATICE, whereClause, null);
        } finally {
            close();
        }
    }

    public ArrayList<TFVPratice> selectAllFromChoach(String coachId) {
        return selectWhere(null);
    }

    /**
     * Any % characters in the caller's filter are copied unchanged, because the filter is passed
     * as a format argument. Only the %% in orderbyWhere, which is part of the pattern, becomes %.
     */
    public ArrayList<TFVPratice> selectAllWhere(String where) {
        // A null or empty filter becomes "1=1", so the WHERE clause still has a condition in front
        // of the ORDER BY.
        String whereToExecute = ((null == where || where.length() == 0)) ? "1=1" : where;
        // Order by the date converted to seconds
        String orderbyWhere = " ORDER BY strftime('%%s', datetime(" + N4C_TAB_PRATICE_FIELD_DATE + ")) ASC";
        // For "completed=1" this gives " completed=1 ORDER BY strftime('%s', datetime(Date)) ASC".
        // orderBy is null, so no second ORDER BY is added.
        return selectWhere(String.format(Locale.US, " %1$s" + orderbyWhere, whereToExecute), null);
    }

    /**
     * Public entry point that sorts by rowID ascending. A where that already holds its own ORDER
     * BY must go through the private overload with a null orderBy, since this one would add a
     * second ORDER BY after it.
     */
    @Override
    public ArrayList<TFVPratice> selectWhere(String where) {
        return selectWhere(where, "rowID ASC");
    }

    /**
     * Returns an empty list when nothing matches. It returns null only if the query produced no
     * cursor.
     */
    private ArrayList<TFVPratice> selectWhere(String where, String orderBy) {
        ArrayList<TFVPratice> result = null;
        Cursor cursor = null;

        try {
            open(LOCK_TYPE.READ_LOCK);

            String[] columns = new String[]{"rowID", N4C_TAB_PRATICE_FIELD_NAME, N4C_TAB_PRATICE_FIELD_ICONE_PATH,
                    N4C_TAB_PRATICE_FIELD_DATE, N4C_TAB_PRATICE_FIELD_COMPLETED, N4C_TAB_PRATICE_FIELD_COMPLETED_DATE,
                    N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID, N4C_TAB_PRATICE_FIELD_COMMITTED, N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID,
                    N4C_TAB_PRATICE_FIELD_NOTE, N4C_TAB_PRATICE_FIELD_SEASON_ID, N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE};

            // A null where selects every row. A null orderBy leaves the order to whatever ORDER BY
            // the where text carries.
            cursor = this.db.query(N4C_TABLE_PRATICE, columns, where, null, null, null, orderBy);

            if (cursor != null) {
                result = new ArrayList<TFVPratice>();

                if (cursor.moveToFirst()) {
                    do {
                        // Each column is looked up by name through getColumnIndexOrThrow, so the
                        // columns array above must list every name used here. A missing one
                        // throws, and the finally block still closes the cursor and the database.
                        TFVPratice pratice = new TFVPratice();
                        pratice.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                        pratice.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NAME)));
                        pratice.setIconePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_ICONE_PATH)));
                        pratice.setDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_DATE)));
                        pratice.setCompleted(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED)));
                        pratice.setCompletedDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE)));
                        pratice.setPracticeTemplateID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID)));
                        pratice.setCommitted(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMMITTED)));
                        pratice.setPracticeLabelID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID)));
                        pratice.setNote(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NOTE)));
                        pratice.setSeasonID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_SEASON_ID)));
                        pratice.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE)));
                        result.add(pratice);

                    } while (cursor.moveToNext());
                }
            }
        } finally {
            // The cursor is closed before close() so that it is never left pointing at a closed
            // database.
            if (cursor != null)
                cursor.close();

            close();
        }

        return result;
    }

    /**
     * Sums the effective exercise times stored in PraticeExerciseAssoc for one practice. For an
     * ordinary id, the inner join also requires a matching Pratice row, so associations of a
     * deleted practice add nothing. Returns 0 when the cursor has no first row.
     */
    public int praticeEfectiveTime(int praticeID) {
        Cursor cursor = null;

        String select;

        if (praticeID == -1) {
            select = String.format(Locale.US, "SELECT SUM(PEA.exerciseEfectiveTime)" +
                            " FROM %1$s AS PEA" +
                            " WHERE PEA.practiceId=%2$d;",
                    "PraticeExerciseAssoc", praticeID);
        } else {
            select = String.format(Locale.US, "SELECT SUM(PEA.exerciseEfectiveTime)" +
                            " FROM %1$s AS P INNER JOIN %2$s AS PEA ON PEA.practiceid = P." + "rowID" + " AND P." + "rowID" + "=%3$d;",
                    N4C_TABLE_PRATICE, "PraticeExerciseAssoc", praticeID);
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = this.db.rawQuery(select, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return 0;
    }

    /**
     * Same query shape as praticeEfectiveTime, but it sums exerciseTime instead of
     * exerciseEfectiveTime.
     */
    public int praticeExpectedTime(int praticeID) {
        Cursor cursor = null;

        String select;

        if (praticeID == -1) {
            select = String.format(Locale.US, "SELECT SUM(PEA.exerciseTime)" +
                            " FROM %1$s AS PEA" +
                            " WHERE PEA.practiceid=%2$d;",
                    "PraticeExerciseAssoc", praticeID);
        } else {
            select = String.format(Locale.US, "SELECT SUM(PEA.exerciseTime)" +
                            " FROM %1$s AS P INNER JOIN %2$s AS PEA ON PEA.practiceid = P." + "rowID" + " AND P." + "rowID" + "=%3$d;",
                    N4C_TABLE_PRATICE, "PraticeExerciseAssoc", praticeID);
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = this.db.rawQuery(select, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return 0;
    }

    /**
     * Rewrites only PracticeLabelID on the row whose rowID is practiceID. The result is true in
     * every case, whether or not any row matched.
     */
    public boolean setPracticeLabel(int practiceLabelId, int practiceID) {
        try {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues initialValues = new ContentValues();
            initialValues.put(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID, practiceLabelId);
            db.update(N4C_TABLE_PRATICE, initialValues, String.format(Locale.US, "%s = %d", "rowID", practiceID), null);
        } finally {
            close();
        }

        return true;
    }

    @Override
    public ArrayList<TFVPratice> selectAll() {
        return selectWhere(null);
    }

    /**
     * Returns null when no row has the id. The column list and field mapping repeat those of the
     * private selectWhere, so a new column must be added in both places.
     */
    @Override
    public TFVPratice selectWithId(int pratice_id) {
        TFVPratice pratice = null;
        Cursor cursor = null;

        try {
            open(LOCK_TYPE.READ_LOCK);

            String[] columns = new String[]{"rowID", N4C_TAB_PRATICE_FIELD_NAME, N4C_TAB_PRATICE_FIELD_ICONE_PATH,
                    N4C_TAB_PRATICE_FIELD_DATE, N4C_TAB_PRATICE_FIELD_COMPLETED, N4C_TAB_PRATICE_FIELD_COMPLETED_DATE,
                    N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID, N4C_TAB_PRATICE_FIELD_COMMITTED, N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID,
                    N4C_TAB_PRATICE_FIELD_NOTE, N4C_TAB_PRATICE_FIELD_SEASON_ID, N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE};

            cursor = this.db.query(N4C_TABLE_PRATICE, columns, String.format(Locale.US, "rowID = %d ", pratice_id), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    pratice = new TFVPratice();

                    pratice.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                    pratice.setName(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NAME)));
                    pratice.setIconePath(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_ICONE_PATH)));
                    pratice.setDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_DATE)));
                    pratice.setCompleted(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED)));
                    pratice.setCompletedDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE)));
                    pratice.setPracticeTemplateID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID)));
                    pratice.setCommitted(cursor.getShort(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMMITTED)));
                    pratice.setPracticeLabelID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID)));
                    pratice.setNote(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NOTE)));
                    pratice.setSeasonID(cursor.getInt(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_SEASON_ID)));
                    pratice.setLastChangeDate(cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE)));
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return pratice;
    }

    /**
     * Keeps practices whose date, as epoch seconds, lies between startDate and endDate with both
     * ends included, sorted ascending. extraCriteria is ANDed in, or " 1=1" when it is null or
     * empty. The ORDER BY travels inside the where text, so orderBy is passed as null.
     */
    public ArrayList<TFVPratice> getAllPracticesFromDate(String startDate, String endDate, String extraCriteria) {
        String extraCriteriaToExecute = ((null == extraCriteria) || extraCriteria.length() == 0) ? " 1=1" : extraCriteria;
        String sql;
        sql = " strftime('%%s',DATETIME('%1$s')) <= strftime('%%s', DATETIME(date))" +
                " AND STRFTIME('%%s',DATETIME('%2$s')) >= STRFTIME('%%s', DATETIME(date))" +
                " AND %3$s";

        sql += " ORDER BY strftime('%%s', DATETIME(date))";

        return selectWhere(String.format(Locale.US, sql, startDate, endDate, extraCriteriaToExecute), null);
    }

    /**
     * Same filter and ordering as getAllPracticesFromDate, but only each practice's Date text is
     * kept, in the same order. When nothing matches it returns null rather than an empty list, so
     * callers must check for null.
     */
    public ArrayList<String> getPracticesDatesBetween(String startDate, String endDate, String extraCriteria) {
        String extraCriteriaToExecute = (null == extraCriteria) || extraCriteria.length() == 0 ? " 1=1" : extraCriteria;
        String sql;

        sql = " STRFTIME('%%s',DATETIME('%1$s')) <= STRFTIME('%%s', DATETIME(date))" +
                " AND STRFTIME('%%s',DATETIME('%2$s')) >= STRFTIME('%%s', DATETIME(date))" +
                " AND %3$s";

        sql += " ORDER BY STRFTIME('%%s', DATETIME(date))";

        ArrayList<TFVPratice> practices = selectWhere(String.format(Locale.US, sql, startDate, endDate, extraCriteriaToExecute), null);

        if (null != practices && practices.size() > 0) {
            ArrayList<String> datesString = new ArrayList<String>();

            for (int i = 0; i < practices.size(); i++) {
                datesString.add(practices.get(i).getDate());
            }

            return datesString;
        }

        return null;
    }



    /**
     * Returns null for a null or empty month. A ParseException from DateUtils.parseDate is passed
     * on to the caller.
     */
    public ArrayList<TFVPratice> getPracticesForMounth(String month, String extraCriteria) throws ParseException {

        if (null != month && month.length() != 0) {
            String extraCriteriaToExecute = (null == extraCriteria) || extraCriteria.length() == 0 ? " 1=1 " : extraCriteria;


            Calendar c = Calendar.getInstance();
            c.setTime(DateUtils.parseDate(month));
            // getActualMaximum gives the real length of the parsed month, for example 30 for April
            // or 29 for February of a leap year.
            int daysInMounth = c.getActualMaximum(Calendar.DAY_OF_MONTH);

            // The first eight characters of month are kept as a prefix, and the day with a time is
            // appended to it, so month needs at least eight characters. For a 30-day month,
            // startDate becomes prefix + "01 00:00:00" and endDate becomes prefix + "30 23:59:59".
            String partMonth = month.substring(0, 8);

            String startDate = String.format(Locale.US, "%1$s01 00:00:00", partMonth);
            String endDate = String.format(Locale.US, "%1$s%2$02d 23:59:59", partMonth, daysInMounth);

            String sql = " " +
                    "strftime('%%s',datetime('%2$s')) <= strftime('%%s', DATETIME(date))" +
                    " AND STRFTIME('%%s',DATETIME('%3$s')) >= STRFTIME('%%s', DATETIME(date))" +
                    " AND %4$s";

            // The newest practice comes first, the reverse of the ascending order used by
            // getAllPracticesFromDate.
            sql += " ORDER BY STRFTIME('%%s', DATETIME(date)) DESC";
            return selectWhere(String.format(Locale.US, sql, N4C_TABLE_PRATICE, startDate, endDate, extraCriteriaToExecute), null);
        }

        return null;

    }

    /**
     * Sets Completed to 1 and stores completedDate on one practice, then returns whether any row
     * changed. The association updates below run on this adapter's db while its write lock is
     * still held; close() in finally ends both steps together.
     */
    public boolean completePracticeWithPracticeID(int practiceID, String completedDate, boolean defineEfectiveTime) {

        int affectedRows = 0;

        try {
            open(LOCK_TYPE.WRITE_LOCK);
            ContentValues initialValues = new ContentValues();
            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED, 1);
            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE, completedDate);
            affectedRows = db.update(N4C_TABLE_PRATICE, initialValues, String.format(Locale.US, "%s = %d", "rowID", practiceID), null);

            //SE FOI ATUALIZADO ALGUM REGISTRO, AI ATUALIZAREI AS ATIVIDADES DA PRATICA EM QUESTAO
            if (defineEfectiveTime && affectedRows > 0) {

                TFVPraticeExerciseAssocDbAdapter praticeExerciseAssocDbAdapter = new TFVPraticeExerciseAssocDbAdapter(mContext, mCoachId);
                ArrayList<TFVPraticeExerciseAssoc> praticeExerciseAssocs = praticeExerciseAssocDbAdapter.selectAllPracticeExercisesAssocFrom(practiceID);

                // Only associations whose effective time is still 0 take their exerciseTime. For
                // example, one with exerciseTime 15 and effective time 0 becomes 15, while one
                // already at 12 stays 12.
                for (int i = 0; i < praticeExerciseAssocs.size(); i++) {
                    if (praticeExerciseAssocs.get(i).getExerciseEfectiveTime() == 0) {
                        initialValues = new ContentValues();
                        initialValues.put("ExerciseEfectiveTime", praticeExerciseAssocs.get(i).getExerciseTime());
                        db.update("PraticeExerciseAssoc", initialValues, String.format(Locale.US, "%s = %d", "rowID", praticeExerciseAssocs.get(i).getRowId()), null);
                    }
                }
            }

        } finally {
            close();
        }

        return (affectedRows > 0);

    }

    /**
     * Escapes and truncates the name and note on the caller's object in place before storing them.
     * With shouldChangeID, the object's rowId is written explicitly; otherwise rowID is left out
     * and SQLite assigns one. SQLiteDatabase.insert returns -1 on failure. Any id above 0 is
     * copied back into the object's rowId, and anything else is reported as -1.
     */
    @Override
    public int insert(TFVPratice pratice, boolean shouldChangeID) {
        int newId = -1;
        escapeSpecialCharsInProperties(pratice);

        // Java assertions run only when they are enabled at runtime, so these checks do nothing in
        // a normal run.
        assert pratice != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";

        try {
            open(LOCK_TYPE.WRITE_LOCK);

            ContentValues initialValues = new ContentValues();

            if (shouldChangeID) initialValues.put("rowID", pratice.getRowId());

            initialValues.put(N4C_TAB_PRATICE_FIELD_NAME, pratice.getName());
            initialValues.put(N4C_TAB_PRATICE_FIELD_ICONE_PATH, pratice.getIconePath());
            initialValues.put(N4C_TAB_PRATICE_FIELD_DATE, pratice.getDate());
            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED, pratice.getCompleted());
            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE, pratice.getCompletedDate());
            initialValues.put(N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID, pratice.getPracticeTemplateID());
            initialValues.put(N4C_TAB_PRATICE_FIELD_COMMITTED, pratice.getCommitted());
            initialValues.put(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID, pratice.getPracticeLabelID());
            initialValues.put(N4C_TAB_PRATICE_FIELD_NOTE, pratice.getNote());
            initialValues.put(N4C_TAB_PRATICE_FIELD_SEASON_ID, pratice.getSeasonID());
            // lastChangeDate is always put into the values. A null on the object therefore stores
            // NULL and does not fall back to the column's current_timestamp default.
            initialValues.put(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE, pratice.getLastChangeDate());

            newId = (int) db.insert(N4C_TABLE_PRATICE, null, initialValues);

            assert newId > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table " + N4C_TABLE_PRATICE + " values: " + initialValues.toString() + " \n########";

        } finally {

            close();
        }

        if (newId > 0) pratice.setRowId(newId); else newId=-1;

        return newId;
    }

    // Update the Object in the Database
    @Override
    public int update(TFVPratice pratice, PracticeColumn[] fields) {

        // Writes only the columns named in fields, on the row whose rowID equals the object's
        // rowId, after the same escaping as insert. A null fields array means every
        // PracticeColumn. Returns the affected-row count: 1 normally, 0 when no row has that id.
        int affectedRows = -1;

        escapeSpecialCharsInProperties(pratice);

        assert pratice != null : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";

        try {
            open(LOCK_TYPE.WRITE_LOCK);

            if (null == fields) fields = PracticeColumn.values();

            ContentValues initialValues = new ContentValues();

            if (fields != null) {

                for (PracticeColumn field : fields) {

                    switch (field) {
                        case NAME:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_NAME, pratice.getName());
                            break;

                        case ICONE_PATH:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_ICONE_PATH, pratice.getIconePath());
                            break;

                        case DATE:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_DATE, pratice.getDate());
                            break;

                        case COMPLETED:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED, pratice.getCompleted());
                            break;

                        case COMPLETED_DATE:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE, pratice.getCompletedDate());
                            break;

                        case PRACTICE_TEMPLATE_ID:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID, pratice.getPracticeTemplateID());
                            break;

                        case COMMITTED:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_COMMITTED, pratice.getCommitted());
                            break;

                        case PRACTICE_LABEL_ID:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID, pratice.getPracticeLabelID());
                            break;

                        case NOTE:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_NOTE, pratice.getNote());
                            break;

                        case SEASON_ID:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_SEASON_ID, pratice.getSeasonID());
                            break;

                        case LAST_CHANGE_DATE:
                            initialValues.put(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE, pratice.getLastChangeDate());
                            break;
                    }
                }
            }

            // An empty fields array leaves initialValues empty. SQLiteDatabase.update rejects
            // empty values with an IllegalArgumentException, whether or not assertions are on.
            assert initialValues.size() > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR UPDATE NOT INDICATED \n########";

            affectedRows = db.update(N4C_TABLE_PRATICE, initialValues, String.format(Locale.US, "%s = %d", "rowID", pratice.getRowId()), null);

        } finally {

            close();
        }

        return affectedRows;
    }

    /**
     * True when at least one practice row refers to the given label through PracticeLabelID,
     * counted directly in SQL.
     */
    public boolean existPracticesUsingPracticeLabelWithId(int practiceLabelId) {
        boolean result = false;

        Cursor cursor = null;
        String select = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s = %d", mBaseTable, N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID, practiceLabelId);

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = this.db.rawQuery(select, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = (cursor.getInt(0) > 0);
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return result;
    }

    /**
     * Counts not-completed practices on the given date whose name matches, and returns true for a
     * count above 0. Both values are bound as parameters, so quotes in the name never end up
     * inside the SQL text. A name with only one kind of quote is compared with =. Any other name,
     * including one with no quotes, uses LIKE, where % and _ act as wildcards and ASCII letters
     * match regardless of case. A null name throws NullPointerException at the contains checks.
     */
    public boolean existsUnCompletedAndCommittedPraticeWithName(String name, String date) {
        boolean result = false;

        Cursor cursor = null;
        String select = "";
        if (name.contains("\"") && !name.contains("\'")) {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name=? and Date=? and Completed=0", mBaseTable);
        } else if (!name.contains("\"") && name.contains("\'")) {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name=? and Date=? and Completed=0", mBaseTable);
        } else {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name LIKE ? and Date=? and Completed=0", mBaseTable);
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = this.db.rawQuery(select, new String[]{name, date});
            if (cursor != null && cursor.moveToFirst()) {
                result = (cursor.getInt(0) > 0);
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return result;
    }

    /**
     * Same name-matching rules as existsUnCompletedAndCommittedPraticeWithName, but only rows with
     * Completed=1 are counted.
     */
    public boolean existsCompletedAndCommittedPraticeWithName(String name, String date) {
        boolean result = false;

        Cursor cursor = null;
        String select = "";
        if (name.contains("\"") && !name.contains("\'")) {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name=? and Date=? and Completed=1", mBaseTable);
        } else if (!name.contains("\"") && name.contains("\'")) {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name=? and Date=? and Completed=1", mBaseTable);
        } else {
            select = String.format(Locale.US, "SELECT COUNT(*) FROM %1$s WHERE name LIKE ? and Date=? and Completed=1", mBaseTable);
        }

        try {
            open(LOCK_TYPE.READ_LOCK);
            cursor = this.db.rawQuery(select, new String[]{name, date});
            if (cursor != null && cursor.moveToFirst()) {
                result = (cursor.getInt(0) > 0);
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return result;
    }

    /**
     * Reads the chosen columns of one row as strings, in the order given by fields. Numeric
     * columns come back in text form, for example Completed as "1". Returns null when no row has
     * that rowID.
     */
    @Override
    public String[] selectFieldValue(int rowID, PracticeColumn[] fields) {
        String[] result = null;

        assert fields.length > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";

        Cursor cursor = null;

        try {
            open(LOCK_TYPE.READ_LOCK);

            // Each enum value is first turned into a column name, so the query fetches only the
            // requested columns. For example, {DATE, NOTE} queries "Date" and "Note" and yields a
            // two-element array.
            String[] columns = new String[fields.length];

            if (fields != null) {
                for (int i = 0; i < fields.length; i++) {
                    switch (fields[i]) {

                        case NAME:
                            columns[i] = N4C_TAB_PRATICE_FIELD_NAME;
                            break;

                        case ICONE_PATH:
                            columns[i] = N4C_TAB_PRATICE_FIELD_ICONE_PATH;
                            break;

                        case DATE:
                            columns[i] = N4C_TAB_PRATICE_FIELD_DATE;
                            break;

                        case COMPLETED:
                            columns[i] = N4C_TAB_PRATICE_FIELD_COMPLETED;
                            break;

                        case COMPLETED_DATE:
                            columns[i] = N4C_TAB_PRATICE_FIELD_COMPLETED_DATE;
                            break;

                        case PRACTICE_TEMPLATE_ID:
                            columns[i] = N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID;
                            break;

                        case COMMITTED:
                            columns[i] = N4C_TAB_PRATICE_FIELD_COMMITTED;
                            break;

                        case PRACTICE_LABEL_ID:
                            columns[i] = N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID;
                            break;

                        case NOTE:
                            columns[i] = N4C_TAB_PRATICE_FIELD_NOTE;
                            break;

                        case SEASON_ID:
                            columns[i] = N4C_TAB_PRATICE_FIELD_SEASON_ID;
                            break;

                        case LAST_CHANGE_DATE:
                            columns[i] = N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE;
                            break;
                    }
                }
            }
            cursor = this.db.query(N4C_TABLE_PRATICE, columns, String.format(Locale.US, "rowID = %d", rowID), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = new String[fields.length];
                    for (int i = 0; i < fields.length; i++) {
                        switch (fields[i]) {

                            case NAME:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NAME));
                                break;

                            case ICONE_PATH:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_ICONE_PATH));
                                break;

                            case DATE:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_DATE));
                                break;

                            case COMPLETED:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED));
                                break;

                            case COMPLETED_DATE:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMPLETED_DATE));
                                break;

                            case PRACTICE_TEMPLATE_ID:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_TEMPLATE_ID));
                                break;

                            case COMMITTED:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_COMMITTED));
                                break;

                            case PRACTICE_LABEL_ID:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_PRACTICE_LABEL_ID));
                                break;

                            case NOTE:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_NOTE));
                                break;

                            case SEASON_ID:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_SEASON_ID));
                                break;

                            case LAST_CHANGE_DATE:
                                result[i] = cursor.getString(cursor.getColumnIndexOrThrow(N4C_TAB_PRATICE_FIELD_LAST_CHANGE_DATE));
                                break;
                        }
                    }
                }
            }

        } finally {
            if (cursor != null)
                cursor.close();

            close();
        }

        return result;
    }

    /**
     * Changes the passed object itself: both insert and update call it before building their
     * values. Name and note are escaped first, then cut to 255 and 500 characters, the widths
     * declared in the CREATE statement. The limits count the escaped text, so if escaping adds
     * characters, fewer original characters fit.
     */
    @Override
    public void escapeSpecialCharsInProperties(TFVPratice pratice) {

        pratice.setName(StringEscapeUtils.escape(pratice.getName()));
        pratice.setNote(StringEscapeUtils.escape(pratice.getNote()));

        if (pratice.getName().length() > 255)
            pratice.setName(pratice.getName().substring(0, 255));

        if (pratice.getNote().length() > 500)
            pratice.setNote(pratice.getNote().substring(0, 500));
    }
}
