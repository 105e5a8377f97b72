/*
 * Stores TFVAuthor objects in the Author table of a SQLite file and reads them back. The constants
 * give the schema, index and drop statements. The methods that run SQL here open the database
 * through the base class with a read or write lock and close it in a finally block, so the lock is
 * released even when the SQL call throws. Names are escaped before writing, and SeasonTableColumns
 * constants choose which columns a partial read or update touches. Rows are matched by rowID, and
 * the default lookups succeed only when exactly one row has IsDefault=1.
 */
package com.dalterix.soccer.client.android.framework.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalterix.soccer.client.android.framework.model.TFVAuthor;
import com.dalterix.soccer.client.android.framework.model.SeasonTableColumns;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.StringEscapeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TFVAuthorDbAdapter extends TFVDbAdapterBase implements TFVDbAdapterMethods<TFVAuthor, SeasonTableColumns> {

    public static final String N4C_TABLE_AUTHOR = "Author";

    public static final String N4C_TAB_AUTHOR_INDEX_AUTHOR_ID = "indexAuthorID";
    public static final String N4C_TAB_AUTHOR_FIELD_NAME = "Name";
    public static final String N4C_TAB_AUTHOR_FIELD_IS_DEFAULT = "IsDefault";
    public static final String N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE = "lastChangeDate";

    public static final String N4C_DROP_TABLE_AUTHOR = "DROP TABLE IF EXISTS Author";
    public static final String N4C_DROP_INDEX_FOR_TAB_AUTHOR_ID = "DROP INDEX IF EXISTS indexAuthorID";

    /**
     * rowID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it.
     * lastChangeDate falls back to current_timestamp only when the column is left out of an
     * insert, not when a null is given.
     */
    public static final String N4C_CREATE_TABLE_AUTHOR =
            "CREATE TABLE Author " + "(" +
                    "rowID INTEGER NOT NULL," +
                    "Name VARCHAR (255)," +
                    "IsDefault INTEGER NOT NULL," +
                    "lastChangeDate DATETIME DEFAULT current_timestamp," +
                    " PRIMARY KEY (rowID)" +
                    ");";

    public final static String N4C_CREATE_INDEX_FOR_TAB_AUTHOR_ID = "CREATE INDEX indexAuthorID ON Author (rowID ASC);";

    public TFVAuthorDbAdapter(Context context, String dbFileName) {
        super(context, dbFileName, N4C_TABLE_AUTHOR);
    }

    @Override
    public void escapeSpecialCharsInProperties(TFVAuthor obj) {
        // Rewrites the name on the caller's object in place, so after insert or update the object
        // holds the escaped form that was stored.
        obj.setName(StringEscapeUtils.escape(obj.getName()));
    }

    public TFVAuthor getDefault()
    {

        ArrayList<TFVAuthor> authors = null;
        // With zero rows flagged IsDefault=1, or more than one, the size check fails and null is
        // returned.
        authors = this.selectWhere("IsDefault=1");
        if(authors!=null && authors.size()==1)
        {
            return authors.get(0);
        }
        return null;
    }

    @Override
    public int insert(TFVAuthor obj, boolean mantainID) {
        escapeSpecialCharsInProperties(obj);
        assert null != obj : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table - obj null \n########";
        int row = -1;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

            ContentValues value = new ContentValues();
            // With mantainID the object's rowID is written as given, so an id already in use makes
            // the insert fail. Without it SQLite picks the next rowID.
            if (mantainID) {
                value.put("rowID", obj.getRowId());
            }
            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME, obj.getName());
            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT, obj.getIsDefault());
            // The date is always put, so a null date stores NULL instead of the column's
            // current_timestamp default.
            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());

            // SQLiteDatabase.insert returns the new rowID, or -1 on error; the long result is
            // narrowed to int here.
            row = (int) db.insert(TFVAuthorDbAdapter.N4C_TABLE_AUTHOR, null, value);

            assert row > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# INSERT in table "
                    + TFVAuthorDbAdapter.N4C_TABLE_AUTHOR + " values: " + value.toString()
                    + " \n########";
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }

        // Only a positive id is copied back to the object. On failure the object keeps its
        // previous rowID and -1 is returned.
        if (row > 0) {
            obj.setRowId(row);
            return row;
        }
        return -1;
    }

    @Override
    public int saveClientObject(TFVAuthor obj) {
        int rowID;

        // If a row with the object's rowID exists the object is updated; otherwise it is inserted
        // keeping that id. The update branch returns update's count of changed rows (1 for a
        // match), while the insert branch returns the new rowID or -1.
        if (existsInDB(obj.getRowId())) {
            rowID = update(obj, null);

            return rowID;
        }

        rowID = insert(obj, true);

        return rowID;
    }

    @Override
    public int saveObjectForcingID(TFVAuthor obj) {
        // Deleting first frees the id, so the following insert with mantainID cannot collide with
        // the old row. The whole row is replaced with the object's values.
        deleteObject(obj.getRowId());
        return insert(obj, true);
    }

    /*
     * Same as selectAllFromChoach
     */
    @Override
    public ArrayList<TFVAuthor> selectAll() {
        return selectWhere(null);
    }

    public ArrayList<TFVAuthor> selectAllFromChoach(String cloudID) {
        // cloudID is not used; the result is the same full list that selectAll returns.
        return selectWhere(null);
    }

    public int selectDefaultID()
    {
        // Stays 0 when there is no default author or more than one.
        int selectedDefaultAuthorID =0;

        ArrayList<TFVAuthor> authors = null;
        authors = this.selectWhere("IsDefault=1");
        if(authors!=null && authors.size()==1)
        {
            selectedDefaultAuthorID =  authors.get(0).getRowId();
        }

        return selectedDefaultAuthorID;
    }


    @Override
    public String[] selectFieldValue(int idFromCloud, SeasonTableColumns[] fields) {
        assert 0 < fields.length : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS NOT INDICATED \n########";

        Cursor cursor = null;
        String fieldsValue[] = null;
        String selectedFields[] = null;

        try {

            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            // selectedFields and the result array follow the order of fields, so fieldsValue[i] is
            // the value for fields[i]. Constants other than NAME, IS_DEFAULT and LAST_CHANGE_DATE
            // leave their slot null.
            selectedFields = new String[fields.length];

            if (null != fields) {
                for (int i = 0; i < fields.length; ++i) {
                    switch (fields[i]) {
                        case NAME:
                            selectedFields[i] = TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME;
                            break;
                        case IS_DEFAULT:
                            selectedFields[i] = TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT;
                            break;
                        case LAST_CHANGE_DATE:
                            selectedFields[i] = TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE;
                            break;
                    }
                }
            }

            // %d with Locale.US formats the id as plain ASCII digits (for example 42 gives "rowID
            // = 42"), so the clause needs no quoting.
            String whereClause = String.format(Locale.US, "rowID = %d", idFromCloud);
            cursor = db.query(TFVAuthorDbAdapter.N4C_TABLE_AUTHOR,
                    selectedFields, whereClause, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The array is created only when a row is found, so a missing id returns null
                    // rather than an array of nulls.
                    fieldsValue = new String[fields.length];


                    for (int i = 0; i < fields.length; ++i) {
                        switch (fields[i]) {
                            case NAME:
                                fieldsValue[i] = cursor.getString(cursor
                                        .getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME));
                                break;
                            case IS_DEFAULT:
                                // IsDefault is read as text, so a stored 1 comes back as "1".
                                fieldsValue[i] = cursor.getString(cursor
                                        .getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT));
                                break;

                            case LAST_CHANGE_DATE:
                                fieldsValue[i] = cursor.getString(cursor
                                        .getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE));
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return fieldsValue;
    }


    /**
     * Returns the name of the author whose rowID is authorID, or null when there is none.
     */
    public String selectNameByAuthorID(int authorID)
    {
        ArrayList<TFVAuthor> authors = null;
        // A name is returned only when exactly one row matches, and it comes back in its stored,
        // escaped form.
        authors = this.selectWhere(String.format(Locale.US, "rowID = %d", authorID));
        if(authors!=null && authors.size()==1)
        {
            return authors.get(0).getName();
        }

        return null;
    }

    /**
     * whereClause is raw SQL passed through unchanged, and null selects every row. Rows come back
     * ordered by rowID. The list is empty when nothing matches and null only if the query returned
     * no cursor.
     */
    @Override
    public ArrayList<TFVAuthor> selectWhere(String whereClause) {

        Cursor cursor = null;
        ArrayList<TFVAuthor> authors = null;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);
            String selectedFields[] = null;

            selectedFields = new String[]{
                    "rowID",
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME,
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT,
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE,
            };
            cursor = db.query(TFVAuthorDbAdapter.N4C_TABLE_AUTHOR,
                    selectedFields, whereClause, null, null, null, "rowID ASC");

            if (cursor != null) {
                authors = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        TFVAuthor author = new TFVAuthor();
                        author
                                .setRowId(
                                        cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                        author.setName(
                                cursor.getString(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME)));
                        author
                                .setIsDefault(
                                        cursor.getShort(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT)));
                        author
                                .setLastChangeDate(
                                        cursor.getString(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE)));

                        authors.add(author);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }

        return authors;
    }

    @Override
    public TFVAuthor selectWithId(int idFromCloud) {
        Cursor cursor = null;
        String selectedFields[] = null;
        // ret is filled only when the cursor has a first row, and retAuthor stays null otherwise.
        // A missing id therefore yields null, not an empty author.
        TFVAuthor ret = new TFVAuthor();
        TFVAuthor retAuthor = null;

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.READ_LOCK);

            selectedFields = new String[]{
                    "rowID",
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME,
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT,
                    TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE,
            };

            String whereClause = String.format(Locale.US, "rowID = %d", idFromCloud);
            cursor = db.query(TFVAuthorDbAdapter.N4C_TABLE_AUTHOR,
                    selectedFields, whereClause, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    ret
                            .setRowId(
                                    cursor.getInt(cursor.getColumnIndexOrThrow("rowID")));
                    ret.setName(
                            cursor.getString(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME)));
                    ret
                            .setIsDefault(
                                    cursor.getShort(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT)));
                    ret
                            .setLastChangeDate(
                                    cursor.getString(cursor.getColumnIndexOrThrow(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE)));

                    retAuthor = ret;
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }

        return retAuthor;
    }

    @Override
    public int update(TFVAuthor obj, SeasonTableColumns[] fields) {
        escapeSpecialCharsInProperties(obj);
        assert null != obj : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# UPDATE in table - obj null \n########";

        try {
            open(TFVDbAdapterBase.LOCK_TYPE.WRITE_LOCK);

            // A null fields array means every SeasonTableColumns constant, which writes all three
            // mapped columns. Constants outside those three add nothing to value.
            if (null == fields) {
                fields = SeasonTableColumns.values();
            }

            ContentValues value = new ContentValues();

            if (null != fields) {
                for (SeasonTableColumns field : fields) {
                    switch (field) {
                        case NAME:
                            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_NAME, obj.getName());
                            break;
                        case IS_DEFAULT:
                            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_IS_DEFAULT, obj.getIsDefault());
                            break;
                        case LAST_CHANGE_DATE:
                            value.put(TFVAuthorDbAdapter.N4C_TAB_AUTHOR_FIELD_LAST_CHANGE_DATE, obj.getLastChangeDate());
                            break;
                    }
                }
            }

            assert 0 < value.size() : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# FIELDS FOR "
                    + "UPDATE NOT INDICATED \n########";

            // Matches on the object's rowID, so an object whose rowID is not in the table updates
            // nothing and 0 is returned.
            String whereClause = String.format(Locale.US, "rowID = %d", obj.getRowId());

            // number of affected rows
            return db.update(TFVAuthorDbAdapter.N4C_TABLE_AUTHOR, value, whereClause, null);
        } catch (Exception e) {
            throw e;
        } finally {
            close();
        }
    }

}
